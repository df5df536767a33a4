/*
 * Binds the view_hot_search_productlist_list layout: a LinearLayout root holding an index image
 * and an index text, two labels, a RelativeLayout, and a rounded item image with its text. The
 * item image type comes from the com.makeramen.roundedimageview library, so the view at
 * search_item_image must be of that class. bind fills every field or throws, and the two inflate
 * overloads only add inflation and optional attaching in front of it.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewHotSearchProductlistListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView labelDes;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the same object as rootView. bind never looks it up by id, so it cannot be the reported
   * missing view.
   */
  @NonNull
  public final LinearLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  @NonNull
  public final TextView tvIndex;

  public ViewHotSearchProductlistListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndex, @NonNull TextView labelDes, @NonNull TextView labelUpdate,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout searchGriditemContainer,
      @NonNull RoundedImageView searchItemImage, @NonNull TextView searchItemText,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.labelDes = labelDes;
    this.labelUpdate = labelUpdate;
    this.relativeLayout = relativeLayout;
    this.searchGriditemContainer = searchGriditemContainer;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotSearchProductlistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotSearchProductlistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind always receives the layout's own root,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.view_hot_search_productlist_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotSearchProductlistListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, from ivIndex first to tvIndex last. If ivIndex and tvIndex were
      // both absent, the message would name ivIndex.
      id = R.id.ivIndex;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.label_des;
      TextView labelDes = ViewBindings.findChildViewById(rootView, id);
      if (labelDes == null) {
        break missingId;
      }

      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This cast runs only after four lookups have succeeded. So a root that is not a
      // LinearLayout and is also missing ivIndex reports the missing id, not a ClassCastException.
      LinearLayout searchGriditemContainer = (LinearLayout) rootView;

      id = R.id.search_item_image;
      // The found view is cast to RoundedImageView, so a plain ImageView at search_item_image
      // throws ClassCastException.
      RoundedImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root is cast again for rootView and also passed as searchGriditemContainer, so both
      // fields hold one object.
      return new ViewHotSearchProductlistListBinding((LinearLayout) rootView, ivIndex, labelDes,
          labelUpdate, relativeLayout, searchGriditemContainer, searchItemImage, searchItemText,
          tvIndex);
    }
    // id names whichever of the seven lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
