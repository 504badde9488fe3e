package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.cyviren.fatturaelettronica.R;

/**
 * Binding for R.layout.activity_details, the details screen: toolbar, the column the cards are
 * added to, and one banner. The root is a LinearLayout and every view below is required. include is
 * the toolbar layout pulled in with <include>, bound through ToolbarBinding.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView5;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final ToolbarBinding include;

  private ActivityDetailsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView5,
      @NonNull LinearLayout contentLinearLayout, @NonNull ToolbarBinding include) {
    this.rootView = rootView;
    this.adView5 = adView5;
    this.contentLinearLayout = contentLinearLayout;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards when asked. A true flag needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; with several views absent only the first is reported.
      id = R.id.adView5;
      AdView adView5 = ViewBindings.findChildViewById(rootView, id);
      if (adView5 == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included layout's root carries the <include> id; its Toolbar is bound from there.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // The root is cast only after every lookup, so a wrong root type shows up as
      // ClassCastException.
      return new ActivityDetailsBinding((LinearLayout) rootView, adView5, contentLinearLayout,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
