package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.fatturaelettronica.R;

/**
 * Binding for R.layout.item_pro_option, one plan row: title, features, price or current-plan badge,
 * best-option and sale badges. The root is a CardView and every view below is required.
 */
public final class ItemProOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bestOptionTextView;

  @NonNull
  public final TextView currentPlanTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView saleMessageTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemProOptionBinding(@NonNull CardView rootView, @NonNull TextView bestOptionTextView,
      @NonNull TextView currentPlanTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView priceTextView, @NonNull TextView saleMessageTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bestOptionTextView = bestOptionTextView;
    this.currentPlanTextView = currentPlanTextView;
    this.descriptionTextView = descriptionTextView;
    this.priceTextView = priceTextView;
    this.saleMessageTextView = saleMessageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards when asked. A true flag needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pro_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; with several views absent only the first is reported.
      id = R.id.bestOptionTextView;
      TextView bestOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bestOptionTextView == null) {
        break missingId;
      }

      id = R.id.currentPlanTextView;
      TextView currentPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.saleMessageTextView;
      TextView saleMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (saleMessageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a wrong root type shows up as
      // ClassCastException.
      return new ItemProOptionBinding((CardView) rootView, bestOptionTextView, currentPlanTextView,
          descriptionTextView, priceTextView, saleMessageTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
