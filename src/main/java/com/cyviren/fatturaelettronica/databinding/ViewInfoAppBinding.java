/*
 * Binds the view_info_app layout, a LinearLayout root with four TextViews for the app name,
 * version, developer and fiscal consultant. The inflate overloads create the tree and delegate to
 * bind, which finds each TextView by id and builds a holder with final fields. Nothing here sets
 * any text, so the views are filled after binding.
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

public final class ViewInfoAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameTextView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final TextView developerTextView;

  @NonNull
  public final TextView fiscalConsultantTextView;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private ViewInfoAppBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameTextView,
      @NonNull TextView appVersionTextView, @NonNull TextView developerTextView,
      @NonNull TextView fiscalConsultantTextView) {
    this.rootView = rootView;
    this.appNameTextView = appNameTextView;
    this.appVersionTextView = appVersionTextView;
    this.developerTextView = developerTextView;
    this.fiscalConsultantTextView = fiscalConsultantTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_info_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appNameTextView;
      // The lookup searches only the root's descendants; a view with this id elsewhere in the
      // window is not found.
      TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.developerTextView;
      TextView developerTextView = ViewBindings.findChildViewById(rootView, id);
      if (developerTextView == null) {
        break missingId;
      }

      id = R.id.fiscalConsultantTextView;
      TextView fiscalConsultantTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiscalConsultantTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ViewInfoAppBinding((LinearLayout) rootView, appNameTextView, appVersionTextView,
          developerTextView, fiscalConsultantTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // instance ending in id/developerTextView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
