/*
 * Binds the item_prile_action_view layout to a holder with a final field per view; the layout is a
 * ConstraintLayout holding two image views, two text views and a Switch. inflate builds the tree
 * and passes it to bind. bind resolves the five children in declaration order and either returns a
 * complete holder or throws, so no field is left null.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ItemPrileActionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView leftTx;

  @NonNull
  public final TextView rightTx;

  /**
   * Typed as the platform Switch, so the view with this ID must be a Switch or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchBtn;

  public ItemPrileActionViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull TextView leftTx, @NonNull TextView rightTx,
      @NonNull Switch switchBtn) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.leftTx = leftTx;
    this.rightTx = rightTx;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrileActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrileActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because LayoutInflater would otherwise return the parent, and bind
    // must receive this layout's own root. A given parent still determines the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_prile_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrileActionViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.leftTx;
      TextView leftTx = ViewBindings.findChildViewById(rootView, id);
      if (leftTx == null) {
        break missingId;
      }

      id = R.id.rightTx;
      TextView rightTx = ViewBindings.findChildViewById(rootView, id);
      if (rightTx == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      return new ItemPrileActionViewBinding((ConstraintLayout) rootView, arrow, icon, leftTx,
          rightTx, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout missing any of the five
    // IDs fails at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
