/*
 * Wraps the view_product_total layout, a LinearLayout root that holds componentsLinearLayout and
 * totaleTextView, in typed fields. inflate builds the layout, adds it to a parent when asked and
 * passes it to bind. bind finds both children by id and builds the instance only when both exist;
 * otherwise it throws, naming the first id it could not find.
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

public final class ViewProductTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentsLinearLayout;

  @NonNull
  public final TextView totaleTextView;

  private ViewProductTotalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentsLinearLayout, @NonNull TextView totaleTextView) {
    this.rootView = rootView;
    this.componentsLinearLayout = componentsLinearLayout;
    this.totaleTextView = totaleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params that suit parent's type,
    // while root stays the view passed to bind.
    View root = inflater.inflate(R.layout.view_product_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // componentsLinearLayout is checked before totaleTextView, so when both are missing the
      // error names componentsLinearLayout.
      id = R.id.componentsLinearLayout;
      LinearLayout componentsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentsLinearLayout == null) {
        break missingId;
      }

      id = R.id.totaleTextView;
      TextView totaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totaleTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException after both lookups
      // succeed.
      return new ViewProductTotalBinding((LinearLayout) rootView, componentsLinearLayout,
          totaleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
