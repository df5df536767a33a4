/*
 * Typed holder for the navigation header layout, exposing its root RelativeLayout and twelve child
 * views: images, two row containers, a divider and four text fields. inflate creates
 * nav_header_main unattached, optionally adds it to the given parent and delegates to bind. bind
 * resolves the twelve children in a fixed order from icVip to vipViewDes. It stops at the first id
 * not found and throws NullPointerException with that id's resource name. Only when all twelve
 * resolve does it cast the root and build the instance, so a successful binding holds no null
 * view.
 */
package com.obvovan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.main.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final LinearLayoutCompat itemActionContainer;

  @NonNull
  public final ImageView ivGoldFlag;

  @NonNull
  public final ImageView ivHeard;

  @NonNull
  public final ImageView ivVipFlag;

  /**
   * Declared as a plain View, so a widget of any type carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlMyGold;

  @NonNull
  public final RelativeLayout rlMyVip;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvMyId;

  @NonNull
  public final TextView vipView;

  @NonNull
  public final TextView vipViewDes;

  /**
   * Stores each argument as given and performs no lookups, so code calling the constructor
   * directly must supply every view itself.
   */
  public NavHeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icVip,
      @NonNull LinearLayoutCompat itemActionContainer, @NonNull ImageView ivGoldFlag,
      @NonNull ImageView ivHeard, @NonNull ImageView ivVipFlag, @NonNull View line,
      @NonNull RelativeLayout rlMyGold, @NonNull RelativeLayout rlMyVip,
      @NonNull TextView tvMyGold, @NonNull TextView tvMyId, @NonNull TextView vipView,
      @NonNull TextView vipViewDes) {
    this.rootView = rootView;
    this.icVip = icVip;
    this.itemActionContainer = itemActionContainer;
    this.ivGoldFlag = ivGoldFlag;
    this.ivHeard = ivHeard;
    this.ivVipFlag = ivVipFlag;
    this.line = line;
    this.rlMyGold = rlMyGold;
    this.rlMyVip = rlMyVip;
    this.tvMyGold = tvMyGold;
    this.tvMyId = tvMyId;
    this.vipView = vipView;
    this.vipViewDes = vipViewDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the header is added to the parent at
    // most once.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The lookup order decides which id is reported when several are absent. If both ivGoldFlag
    // and tvMyId are missing, the message names ivGoldFlag because it is checked third.
    missingId: {
      id = R.id.icVip;
      ImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.itemActionContainer;
      LinearLayoutCompat itemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemActionContainer == null) {
        break missingId;
      }

      id = R.id.ivGoldFlag;
      ImageView ivGoldFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldFlag == null) {
        break missingId;
      }

      id = R.id.ivHeard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so any widget type with the line id is accepted here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlMyGold;
      RelativeLayout rlMyGold = ViewBindings.findChildViewById(rootView, id);
      if (rlMyGold == null) {
        break missingId;
      }

      id = R.id.rlMyVip;
      RelativeLayout rlMyVip = ViewBindings.findChildViewById(rootView, id);
      if (rlMyVip == null) {
        break missingId;
      }

      id = R.id.tvMyGold;
      TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGold == null) {
        break missingId;
      }

      id = R.id.tvMyId;
      TextView tvMyId = ViewBindings.findChildViewById(rootView, id);
      if (tvMyId == null) {
        break missingId;
      }

      id = R.id.vipView;
      TextView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.vipViewDes;
      TextView vipViewDes = ViewBindings.findChildViewById(rootView, id);
      if (vipViewDes == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new NavHeaderMainBinding((RelativeLayout) rootView, icVip, itemActionContainer,
          ivGoldFlag, ivHeard, ivVipFlag, line, rlMyGold, rlMyVip, tvMyGold, tvMyId, vipView,
          vipViewDes);
    }
    // id holds the last id assigned, which is the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
