package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.cyviren.fatturaelettronica.R;

/**
 * Binding for R.layout.activity_compact_invoice, the compact invoice screen: toolbar, number and
 * date, parties, lines and totals, two banners and the store/delete buttons. The root is a
 * LinearLayout and every view below is required. include is the toolbar layout pulled in with
 * <include>, bound through ToolbarBinding.
 */
public final class ActivityCompactInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView numDateTextView;

  @NonNull
  public final LinearLayout personsLinearLayout;

  @NonNull
  public final LinearLayout productsLinearLayout;

  @NonNull
  public final Button storeButton;

  private ActivityCompactInvoiceBinding(@NonNull LinearLayout rootView, @NonNull AdView adView1,
      @NonNull AdView adView2, @NonNull Button deleteButton, @NonNull ToolbarBinding include,
      @NonNull TextView numDateTextView, @NonNull LinearLayout personsLinearLayout,
      @NonNull LinearLayout productsLinearLayout, @NonNull Button storeButton) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.deleteButton = deleteButton;
    this.include = include;
    this.numDateTextView = numDateTextView;
    this.personsLinearLayout = personsLinearLayout;
    this.productsLinearLayout = productsLinearLayout;
    this.storeButton = storeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompactInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompactInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards when asked. A true flag needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compact_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompactInvoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; with several views absent only the first is reported.
      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.adView2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included layout's root carries the <include> id; its Toolbar is bound from there.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.numDateTextView;
      TextView numDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (numDateTextView == null) {
        break missingId;
      }

      id = R.id.personsLinearLayout;
      LinearLayout personsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (personsLinearLayout == null) {
        break missingId;
      }

      id = R.id.productsLinearLayout;
      LinearLayout productsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLinearLayout == null) {
        break missingId;
      }

      id = R.id.storeButton;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a wrong root type shows up as
      // ClassCastException.
      return new ActivityCompactInvoiceBinding((LinearLayout) rootView, adView1, adView2,
          deleteButton, binding_include, numDateTextView, personsLinearLayout, productsLinearLayout,
          storeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
