/*
 * View-binding holder for the layout_search_error_result layout, exposing only its LinearLayout
 * root. FragmentSearchTabBindingImpl wraps its included error view through bind, which looks up no
 * children.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovan.search.R;

public final class LayoutSearchErrorResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSearchErrorResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView follows only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_search_error_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchErrorResultBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView, despite the @NonNull marking.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutSearchErrorResultBinding((LinearLayout) rootView);
  }
}
