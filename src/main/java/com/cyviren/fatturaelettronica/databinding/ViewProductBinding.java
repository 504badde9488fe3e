/*
 * Holds typed references to the views of the view_product layout: a ConstraintLayout root, the
 * descrizione, iva, prezzoUnitario and quantita label and value TextViews, frameLayout2 and a
 * ProductTotalView. An instance comes from inflate, which builds the layout and hands it to bind,
 * or from bind called on a view tree that already exists. bind finds each child by id, and the
 * private constructor runs only after every lookup has succeeded, so every public field is
 * non-null afterwards.
 */
package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.fatturaelettronica.R;
import com.cyviren.fatturaelettronica.ui.compact.ProductTotalView;

public final class ViewProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descrizioneLabelTextView;

  @NonNull
  public final TextView descrizioneTextView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView ivaLabelTextView;

  @NonNull
  public final TextView ivaTextView;

  @NonNull
  public final TextView prezzoUnitarioLabelTextView;

  @NonNull
  public final TextView prezzoUnitarioTextView;

  @NonNull
  public final TextView quantitaLabelTextView;

  @NonNull
  public final TextView quantitaTextView;

  @NonNull
  public final ProductTotalView totaleView;

  private ViewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descrizioneLabelTextView, @NonNull TextView descrizioneTextView,
      @NonNull FrameLayout frameLayout2, @NonNull TextView ivaLabelTextView,
      @NonNull TextView ivaTextView, @NonNull TextView prezzoUnitarioLabelTextView,
      @NonNull TextView prezzoUnitarioTextView, @NonNull TextView quantitaLabelTextView,
      @NonNull TextView quantitaTextView, @NonNull ProductTotalView totaleView) {
    this.rootView = rootView;
    this.descrizioneLabelTextView = descrizioneLabelTextView;
    this.descrizioneTextView = descrizioneTextView;
    this.frameLayout2 = frameLayout2;
    this.ivaLabelTextView = ivaLabelTextView;
    this.ivaTextView = ivaTextView;
    this.prezzoUnitarioLabelTextView = prezzoUnitarioLabelTextView;
    this.prezzoUnitarioTextView = prezzoUnitarioTextView;
    this.quantitaLabelTextView = quantitaLabelTextView;
    this.quantitaTextView = quantitaTextView;
    this.totaleView = totaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params for root;
    // attaching is done on the next lines, which keeps root rather than parent as the view handed
    // to bind.
    View root = inflater.inflate(R.layout.view_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // so control falls to the throw below; only a full set of views reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if descrizioneLabelTextView is
      // found but descrizioneTextView is not, id is R.id.descrizioneTextView when the block is
      // left, and later ids are never checked.
      id = R.id.descrizioneLabelTextView;
      TextView descrizioneLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (descrizioneLabelTextView == null) {
        break missingId;
      }

      id = R.id.descrizioneTextView;
      TextView descrizioneTextView = ViewBindings.findChildViewById(rootView, id);
      if (descrizioneTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.ivaLabelTextView;
      TextView ivaLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ivaLabelTextView == null) {
        break missingId;
      }

      id = R.id.ivaTextView;
      TextView ivaTextView = ViewBindings.findChildViewById(rootView, id);
      if (ivaTextView == null) {
        break missingId;
      }

      id = R.id.prezzoUnitarioLabelTextView;
      TextView prezzoUnitarioLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (prezzoUnitarioLabelTextView == null) {
        break missingId;
      }

      id = R.id.prezzoUnitarioTextView;
      TextView prezzoUnitarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (prezzoUnitarioTextView == null) {
        break missingId;
      }

      id = R.id.quantitaLabelTextView;
      TextView quantitaLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantitaLabelTextView == null) {
        break missingId;
      }

      id = R.id.quantitaTextView;
      TextView quantitaTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantitaTextView == null) {
        break missingId;
      }

      id = R.id.totaleView;
      ProductTotalView totaleView = ViewBindings.findChildViewById(rootView, id);
      if (totaleView == null) {
        break missingId;
      }

      // Even with every child found, this cast throws a ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ViewProductBinding((ConstraintLayout) rootView, descrizioneLabelTextView,
          descrizioneTextView, frameLayout2, ivaLabelTextView, ivaTextView,
          prezzoUnitarioLabelTextView, prezzoUnitarioTextView, quantitaLabelTextView,
          quantitaTextView, totaleView);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so it reaches the caller as an unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
