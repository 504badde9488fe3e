/*
 * Binds the view_person layout, a ConstraintLayout root with seven TextViews and one FrameLayout.
 * The TextViews split into labels (cf, descrizione, prezzoUnitario, quantita) and values
 * (descrizione, quantita, role). inflate builds the tree and passes it to bind. bind looks up the
 * eight ids in a fixed order and builds the binding only when all of them are found.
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

public final class ViewPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfLabelTextView;

  @NonNull
  public final TextView descrizioneLabelTextView;

  @NonNull
  public final TextView descrizioneTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView prezzoUnitarioLabelTextView;

  @NonNull
  public final TextView quantitaLabelTextView;

  @NonNull
  public final TextView quantitaTextView;

  @NonNull
  public final TextView roleTextView;

  /**
   * The constructor takes the views in the same order bind looks them up, and several parameters
   * share the TextView type, so swapping two arguments would compile but bind the wrong views.
   */
  private ViewPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfLabelTextView, @NonNull TextView descrizioneLabelTextView,
      @NonNull TextView descrizioneTextView, @NonNull FrameLayout frameLayout,
      @NonNull TextView prezzoUnitarioLabelTextView, @NonNull TextView quantitaLabelTextView,
      @NonNull TextView quantitaTextView, @NonNull TextView roleTextView) {
    this.rootView = rootView;
    this.cfLabelTextView = cfLabelTextView;
    this.descrizioneLabelTextView = descrizioneLabelTextView;
    this.descrizioneTextView = descrizioneTextView;
    this.frameLayout = frameLayout;
    this.prezzoUnitarioLabelTextView = prezzoUnitarioLabelTextView;
    this.quantitaLabelTextView = quantitaLabelTextView;
    this.quantitaTextView = quantitaTextView;
    this.roleTextView = roleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step sets id first, so after a break id holds the id that was not found; the lookup
    // order fixes which one is reported.
    missingId: {
      id = R.id.cfLabelTextView;
      TextView cfLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cfLabelTextView == null) {
        break missingId;
      }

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

      id = R.id.frameLayout;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a FrameLayout throws ClassCastException here rather than the missing-view error.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.prezzoUnitarioLabelTextView;
      TextView prezzoUnitarioLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (prezzoUnitarioLabelTextView == null) {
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

      id = R.id.roleTextView;
      // roleTextView is looked up last, so it is reported only when all seven lookups before it
      // succeeded; for example, a layout lacking both frameLayout and roleTextView reports
      // frameLayout.
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }

      // All eight references are non-null here, which upholds the @NonNull contract of the public
      // fields; the root must also be a ConstraintLayout for the cast to succeed.
      return new ViewPersonBinding((ConstraintLayout) rootView, cfLabelTextView,
          descrizioneLabelTextView, descrizioneTextView, frameLayout, prezzoUnitarioLabelTextView,
          quantitaLabelTextView, quantitaTextView, roleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
