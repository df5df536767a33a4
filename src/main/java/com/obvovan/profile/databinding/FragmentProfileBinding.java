/*
 * Binds the fragment_profile layout. bind resolves the avatar, three icons, the action container
 * and the user name by id, and wraps the two included key views in their own
 * ItemProfileKeyViewBinding objects. Both inflate overloads funnel into bind after optionally
 * adding the root to a parent, so every instance comes from the same lookup sequence. A missing
 * view aborts construction with an exception naming its id; otherwise each field is set once and
 * never reassigned.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.base.widget.RoundPathImageView;
import com.obvovan.profile.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundPathImageView avatar;

  /**
   * Nested binding for the included layout with id goldCoinView, built in bind from that child
   * view; vipView is built the same way.
   */
  @NonNull
  public final ItemProfileKeyViewBinding goldCoinView;

  @NonNull
  public final ImageView icFeedback;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final LinearLayoutCompat itemActionContainer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ItemProfileKeyViewBinding vipView;

  public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundPathImageView avatar, @NonNull ItemProfileKeyViewBinding goldCoinView,
      @NonNull ImageView icFeedback, @NonNull ImageView icShare, @NonNull ImageView icVip,
      @NonNull LinearLayoutCompat itemActionContainer, @NonNull TextView userName,
      @NonNull ItemProfileKeyViewBinding vipView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goldCoinView = goldCoinView;
    this.icFeedback = icFeedback;
    this.icShare = icShare;
    this.icVip = icVip;
    this.itemActionContainer = itemActionContainer;
    this.userName = userName;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params;
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so a break leaves it
    // naming the view that was missing.
    missingId: {
      id = R.id.avatar;
      RoundPathImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goldCoinView;
      // Only the include's root is checked here, as a plain View; the views inside it are resolved
      // by ItemProfileKeyViewBinding.bind.
      View goldCoinView = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinView == null) {
        break missingId;
      }
      ItemProfileKeyViewBinding binding_goldCoinView = ItemProfileKeyViewBinding.bind(goldCoinView);

      id = R.id.icFeedback;
      ImageView icFeedback = ViewBindings.findChildViewById(rootView, id);
      if (icFeedback == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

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

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipView;
      View vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }
      ItemProfileKeyViewBinding binding_vipView = ItemProfileKeyViewBinding.bind(vipView);

      // Arguments must follow the constructor's parameter order; the three ImageViews share a
      // type, so swapping them would still compile but bind the wrong icons. The root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new FragmentProfileBinding((ConstraintLayout) rootView, avatar, binding_goldCoinView,
          icFeedback, icShare, icVip, itemActionContainer, userName, binding_vipView);
    }
    // Turns the numeric id into its full resource name, in package:id/name form, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
