/*
 * Binds the view_node layout, a LinearLayout that serves as both the root and mainNodeContent and
 * contains a nodeNameTextView. bind takes the root itself as mainNodeContent rather than searching
 * for it, then looks up only the name TextView. The inflate overloads build the tree and delegate
 * to bind.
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

public final class ViewNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as getRoot(), so views added here go directly under the root.
   */
  @NonNull
  public final LinearLayout mainNodeContent;

  @NonNull
  public final TextView nodeNameTextView;

  private ViewNodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainNodeContent,
      @NonNull TextView nodeNameTextView) {
    this.rootView = rootView;
    this.mainNodeContent = mainNodeContent;
    this.nodeNameTextView = nodeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed because the root itself is this view, so id is not assigned for it and
      // only nodeNameTextView can trigger the exception below.
      LinearLayout mainNodeContent = (LinearLayout) rootView;

      id = R.id.nodeNameTextView;
      TextView nodeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameTextView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, and both casts yield the same reference.
      return new ViewNodeBinding((LinearLayout) rootView, mainNodeContent, nodeNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
