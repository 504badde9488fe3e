/*
 * Binds the view_pricing_footer layout, a ConstraintLayout root with a single TextView under id
 * textView3. The inflate overloads build the tree and defer to bind. bind finds textView3 below
 * the root or throws a NullPointerException naming the id.
 */
package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.fatturaelettronica.R;

public final class ViewPricingFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child reference the binding exposes; any other views in the layout are
   * reachable only through getRoot().
   */
  @NonNull
  public final TextView textView3;

  private ViewPricingFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPricingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, nothing is attached and the
    // root's layout_ attributes get no params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPricingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pricing_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPricingFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ViewPricingFooterBinding((ConstraintLayout) rootView, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
