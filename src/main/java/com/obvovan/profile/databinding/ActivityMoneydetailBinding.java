/*
 * Wraps the activity_moneydetail layout, whose root is a FrameLayout, and exposes the error
 * FrameLayout, the include view and the rvMoneyDetail RecyclerView. inflate builds the view tree
 * and hands its root to bind. bind can also take a root that was inflated elsewhere, as long as it
 * holds all three ids.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ActivityMoneydetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout error;

  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView rvMoneyDetail;

  private ActivityMoneydetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout error, @NonNull View include, @NonNull RecyclerView rvMoneyDetail) {
    this.rootView = rootView;
    this.error = error;
    this.include = include;
    this.rvMoneyDetail = rvMoneyDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moneydetail, parent, false);
    // When attachToParent is true, the root is added after the parent's existing children; with a
    // null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneydetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order error, include, rvMoneyDetail. The first one that returns null
    // breaks out with id still set to it, so the exception names exactly one missing view even
    // when several are absent.
    missingId: {
      id = R.id.error;
      FrameLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.rvMoneyDetail;
      RecyclerView rvMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMoneyDetail == null) {
        break missingId;
      }

      return new ActivityMoneydetailBinding((FrameLayout) rootView, error, include, rvMoneyDetail);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/rvMoneyDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
