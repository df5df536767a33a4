/*
 * Binds the activity_show_history layout, whose root FrameLayout is itself the history container.
 * No child lookup is done, so rootView and historyContainer always point at the same view.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovan.profile.R;

public final class ActivityShowHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout historyContainer;

  private ActivityShowHistoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout historyContainer) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHistoryBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below and produce a holder with null
    // fields; the check instead throws at once, naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root isn't a FrameLayout, for example when
    // another layout's root is passed in.
    FrameLayout historyContainer = (FrameLayout) rootView;

    return new ActivityShowHistoryBinding((FrameLayout) rootView, historyContainer);
  }
}
