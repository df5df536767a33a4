/*
 * Holds typed references to the views of the activity_commenth5 layout: a LinearLayout root, two
 * child views and a WebView. Both inflate overloads end in bind, and bind builds an instance only
 * when every child is found, so all public fields are non-null on any instance.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ActivityCommenth5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View include4;

  @NonNull
  public final View includeNetError;

  @NonNull
  public final WebView webView;

  private ActivityCommenth5Binding(@NonNull LinearLayout rootView, @NonNull View include4, @NonNull View includeNetError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.include4 = include4;
    this.includeNetError = includeNetError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommenth5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommenth5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it without
    // attaching. The addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_commenth5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommenth5Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves the first missing one for the
    // message. For example, a layout without include_net_error stops at the second lookup, and the
    // exception names that id.
    missingId: {
      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }

      id = R.id.include_net_error;
      View includeNetError = ViewBindings.findChildViewById(rootView, id);
      if (includeNetError == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommenth5Binding((LinearLayout) rootView, include4, includeNetError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
