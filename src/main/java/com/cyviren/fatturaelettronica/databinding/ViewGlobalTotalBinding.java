/*
 * Binds the view_global_total layout: a LinearLayout root with a componentsLinearLayout container
 * and three TextViews for payment details, a total type message and the total. inflate produces
 * the tree, and bind resolves the four children by id in a fixed order, failing on the first one
 * that is absent. The resulting object exposes them as final public fields.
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

public final class ViewGlobalTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentsLinearLayout;

  @NonNull
  public final TextView paymentDetailsTextView;

  @NonNull
  public final TextView totalTypeMessage;

  @NonNull
  public final TextView totaleTextView;

  private ViewGlobalTotalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentsLinearLayout, @NonNull TextView paymentDetailsTextView,
      @NonNull TextView totalTypeMessage, @NonNull TextView totaleTextView) {
    this.rootView = rootView;
    this.componentsLinearLayout = componentsLinearLayout;
    this.paymentDetailsTextView = paymentDetailsTextView;
    this.totalTypeMessage = totalTypeMessage;
    this.totaleTextView = totaleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_global_total, parent, false);
    // addView places the root after the parent's existing children; its layout params were already
    // derived from the parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalTotalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and the block is
    // left, id still names that view for the error message below.
    missingId: {
      id = R.id.componentsLinearLayout;
      LinearLayout componentsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentsLinearLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailsTextView;
      TextView paymentDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTextView == null) {
        break missingId;
      }

      id = R.id.totalTypeMessage;
      TextView totalTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (totalTypeMessage == null) {
        break missingId;
      }

      id = R.id.totaleTextView;
      TextView totaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totaleTextView == null) {
        break missingId;
      }

      return new ViewGlobalTotalBinding((LinearLayout) rootView, componentsLinearLayout,
          paymentDetailsTextView, totalTypeMessage, totaleTextView);
    }
    // Because checks run in declaration order, a layout lacking both paymentDetailsTextView and
    // totaleTextView reports only paymentDetailsTextView; the error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
