/*
 * Binds the view_key_value layout, a LinearLayout row with a key TextView and a value TextView.
 * inflate builds the row and calls bind, which requires both TextViews below the root and returns
 * them together with the root. A tree missing either one ends in a NullPointerException naming it.
 */
package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.fatturaelettronica.R;

public final class ViewKeyValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView valueTextView;

  private ViewKeyValueBinding(@NonNull LinearLayout rootView, @NonNull TextView keyTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.keyTextView = keyTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView keeps the layout params from the
    // parent. It also lets bind run on the returned root rather than on the parent, which is what
    // the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.view_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.keyTextView;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ViewKeyValueBinding((LinearLayout) rootView, keyTextView, valueTextView);
    }
    // keyTextView is checked first, so a row with neither child reports keyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
