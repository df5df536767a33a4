/*
 * Binds the views of the old_item_vip layout into final fields, following the same steps as
 * OldItemRechargeBinding but against a different layout resource. inflate creates the tree and
 * hands its root to bind, which resolves the nine required children by id. A binding is returned
 * only when all of them exist; otherwise an exception names the first missing id. The two classes
 * share field names and types, so code written against one maps directly onto the other.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class OldItemVipBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvOriPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout view;

  /**
   * Plain assignment of already-resolved views; construction through bind guarantees none is null.
   */
  public OldItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull ImageView imageView, @NonNull LinearLayout lyPrice, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView tvHot, @NonNull TextView tvOriPrice,
      @NonNull TextView tvPrice, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imageView = imageView;
    this.lyPrice = lyPrice;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvHot = tvHot;
    this.tvOriPrice = tvOriPrice;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater gets false and the root is added to parent
    // manually, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.old_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldItemVipBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id was not found.
    int id;
    // A break from inside this labeled block jumps past the return straight to the exception.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lyPrice;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvOriPrice;
      TextView tvOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Succeeds only if rootView really is a ConstraintLayout; otherwise the cast throws.
      return new OldItemVipBinding((ConstraintLayout) rootView, clParent, imageView, lyPrice,
          textView, textView2, tvHot, tvOriPrice, tvPrice, view);
    }
    // The first missing id in lookup order is the one reported; for example, a layout lacking
    // lyPrice and textView2 reports only lyPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
