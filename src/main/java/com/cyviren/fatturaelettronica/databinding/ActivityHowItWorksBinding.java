package com.cyviren.fatturaelettronica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.fatturaelettronica.R;

/**
 * Binding for R.layout.activity_how_it_works, the guide screen: toolbar and the WebView showing the
 * guide page. The root is a LinearLayout and every view below is required. include is the toolbar
 * layout pulled in with <include>, bound through ToolbarBinding.
 */
public final class ActivityHowItWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final WebView mainWebView;

  private ActivityHowItWorksBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding include,
      @NonNull WebView mainWebView) {
    this.rootView = rootView;
    this.include = include;
    this.mainWebView = mainWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards when asked. A true flag needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowItWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; with several views absent only the first is reported.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included layout's root carries the <include> id; its Toolbar is bound from there.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.mainWebView;
      WebView mainWebView = ViewBindings.findChildViewById(rootView, id);
      if (mainWebView == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a wrong root type shows up as
      // ClassCastException.
      return new ActivityHowItWorksBinding((LinearLayout) rootView, binding_include, mainWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
