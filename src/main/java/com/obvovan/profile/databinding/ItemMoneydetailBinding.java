/*
 * Holds typed references to the views of the item_moneydetail layout: a ConstraintLayout root with
 * a nested ConstraintLayout and three text views. Both inflate methods create the view tree and
 * hand it to bind, and bind can also wrap a tree inflated elsewhere. Either way, each child is
 * looked up by ID once, and the call either returns an immutable holder with every field set or
 * throws.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ItemMoneydetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPayType;

  public ItemMoneydetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView tvDate, @NonNull TextView tvDes,
      @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching because LayoutInflater returns the parent, not the new
    // view, when asked to attach, and bind needs the layout's own root. The parent still supplies
    // the root's layout params. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_moneydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneydetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      return new ItemMoneydetailBinding((ConstraintLayout) rootView, clParent, tvDate, tvDes,
          tvPayType);
    }
    // Reached only through a break, so id holds the ID that failed: a missing tvDate leaves id at
    // R.id.tvDate, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
