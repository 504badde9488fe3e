/*
 * Binds view_total_component_key_value, a LinearLayout root holding keyTextView and valueTextView.
 * An instance comes from inflate, which creates the row and passes it to bind, or from bind on a
 * row that already exists. bind returns only when both TextViews are found; otherwise it throws,
 * naming the first missing id, with keyTextView checked before valueTextView.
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

public final class ViewTotalComponentKeyValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView valueTextView;

  private ViewTotalComponentKeyValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keyTextView, @NonNull TextView valueTextView) {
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
  public static ViewTotalComponentKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is not attached and gets no layout params specific to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalComponentKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_total_component_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalComponentKeyValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If keyTextView is missing, valueTextView is never looked up.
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ViewTotalComponentKeyValueBinding((LinearLayout) rootView, keyTextView,
          valueTextView);
    }
    // id holds whichever of the two lookups failed, and getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
