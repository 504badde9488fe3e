/*
 * Binds the view_root_card layout: a FrameLayout root holding descriptionTextView, titleTextView
 * and the Material FloatingActionButton fabButton. Both inflate overloads end in bind, which finds
 * the three children by id. If one is absent, bind throws a NullPointerException naming the first
 * missing id; a successful bind leaves all three public fields non-null.
 */
package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviren.fatturaelettronica.R;

public final class ViewRootCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final TextView titleTextView;

  private ViewRootCardBinding(@NonNull FrameLayout rootView, @NonNull TextView descriptionTextView,
      @NonNull FloatingActionButton fabButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.fabButton = fabButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRootCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRootCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_root_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRootCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order description, fab, title; the first miss ends the search and its id is
      // the one reported.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.fabButton;
      // The assignment casts the found view to FloatingActionButton, so a view with this id of
      // another class throws a ClassCastException rather than breaking out.
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewRootCardBinding((FrameLayout) rootView, descriptionTextView, fabButton,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
