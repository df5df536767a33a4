/*
 * Wraps the item_paytype layout in an object with one final field per view; its ConstraintLayout
 * root contains a nested ConstraintLayout, two image views and a text view. Inflation and binding
 * are separate steps. The inflate overloads build the tree and then delegate to bind, which is the
 * one place that checks the children exist.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ItemPaytypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayType;

  public ItemPaytypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView imageView,
      @NonNull ImageView ivPayIcon, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imageView = imageView;
    this.ivPayIcon = ivPayIcon;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no container-specific layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paytype, parent, false);
    if (attachToParent) {
      // Manual attach after a detached inflate; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaytypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clParent;
      // findChildViewById searches the root's descendants but not the root itself. It returns null
      // when nothing matches, which triggers the break below.
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new ItemPaytypeBinding((ConstraintLayout) rootView, clParent, imageView, ivPayIcon,
          tvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
