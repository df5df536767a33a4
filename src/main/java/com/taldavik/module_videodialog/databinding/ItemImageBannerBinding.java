/*
 * Gives typed access to the views of the item_image_banner layout, a LinearLayout root holding a
 * rounded image and a text label. Both inflate overloads create the layout and hand its root to
 * bind, which can also wrap a root inflated elsewhere. bind looks each child up by id and throws
 * if one is absent, so a returned instance always holds non-null views.
 */
package com.taldavik.module_videodialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.taldavik.module_videodialog.R;

public final class ItemImageBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final TextView itemText;

  /**
   * Refers to the same LinearLayout object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout searchGriditemContainer;

  public ItemImageBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemImage, @NonNull TextView itemText,
      @NonNull LinearLayout searchGriditemContainer) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.searchGriditemContainer = searchGriditemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view itself instead of the parent, so bind
    // receives the layout root; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view for the error below.
    missingId: {
      id = R.id.item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      LinearLayout searchGriditemContainer = (LinearLayout) rootView;

      return new ItemImageBannerBinding((LinearLayout) rootView, itemImage, itemText,
          searchGriditemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
