/*
 * Gives typed access to the views of the pop_recommend_video layout: a ConstraintLayout root
 * holding a Banner, a cancel image, three text labels, a RelativeLayout and a plain View. Both
 * inflate overloads end in bind, which can also wrap a root inflated elsewhere. bind searches the
 * children by id in a fixed order and throws on the first one missing, so a returned instance
 * never carries a null view.
 */
package com.taldavik.module_videodialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldavik.module_videodialog.R;
import com.youth.banner.Banner;

public final class PopRecommendVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlTrack;

  @NonNull
  public final TextView tvEveyLook;

  @NonNull
  public final TextView tvNextSay;

  @NonNull
  public final TextView tvTrack;

  /**
   * Typed only as View, so bind accepts whatever widget carries this id.
   */
  @NonNull
  public final View viewTrack;

  public PopRecommendVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivCancel, @NonNull RelativeLayout rlTrack, @NonNull TextView tvEveyLook,
      @NonNull TextView tvNextSay, @NonNull TextView tvTrack, @NonNull View viewTrack) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCancel = ivCancel;
    this.rlTrack = rlTrack;
    this.tvEveyLook = tvEveyLook;
    this.tvNextSay = tvNextSay;
    this.tvTrack = tvTrack;
    this.viewTrack = viewTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout root rather than the parent; the
    // separate addView then attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecommendVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated before each one, so on a break id holds the first
    // id that was not found and later views are never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rlTrack;
      RelativeLayout rlTrack = ViewBindings.findChildViewById(rootView, id);
      if (rlTrack == null) {
        break missingId;
      }

      id = R.id.tvEveyLook;
      TextView tvEveyLook = ViewBindings.findChildViewById(rootView, id);
      if (tvEveyLook == null) {
        break missingId;
      }

      id = R.id.tvNextSay;
      TextView tvNextSay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSay == null) {
        break missingId;
      }

      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.viewTrack;
      View viewTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewTrack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child is found.
      return new PopRecommendVideoBinding((ConstraintLayout) rootView, banner, ivCancel, rlTrack,
          tvEveyLook, tvNextSay, tvTrack, viewTrack);
    }
    // The numeric id is turned into its resource name, in package:id/name form, to make the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
