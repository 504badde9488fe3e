/*
 * Binds view_two_nodes, whose LinearLayout root is exposed twice: through getRoot and as
 * mainNodesContent. inflate creates the layout and passes it to bind. bind looks up only
 * rootNodeTextView by id and throws a NullPointerException with its resource name if it is absent.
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

public final class ViewTwoNodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView; bind takes it from the cast root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout mainNodesContent;

  @NonNull
  public final TextView rootNodeTextView;

  private ViewTwoNodesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainNodesContent, @NonNull TextView rootNodeTextView) {
    this.rootView = rootView;
    this.mainNodesContent = mainNodesContent;
    this.rootNodeTextView = rootNodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoNodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoNodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_two_nodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoNodesBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws a
    // ClassCastException even if rootNodeTextView exists.
    LinearLayout mainNodesContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rootNodeTextView;
      TextView rootNodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rootNodeTextView == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and mainNodesContent.
      return new ViewTwoNodesBinding((LinearLayout) rootView, mainNodesContent, rootNodeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
