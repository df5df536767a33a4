/*
 * View-binding holder for the list_search_item layout: a LinearLayout root with a label, a
 * RoundedImageView and a text view. bind checks each required child in turn and stops at the first
 * missing one, throwing an exception that names it. A returned binding therefore never holds a
 * null view.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final LinearLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  public ListSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelUpdate,
      @NonNull LinearLayout searchGriditemContainer, @NonNull RoundedImageView searchItemImage,
      @NonNull TextView searchItemText) {
    this.rootView = rootView;
    this.labelUpdate = labelUpdate;
    this.searchGriditemContainer = searchGriditemContainer;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the row is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order label_update, search_item_image, search_item_text. If several are
      // missing, only the first is reported.
      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      // searchGriditemContainer is the root itself, not a child, so it and rootView refer to the
      // same LinearLayout, and no lookup can fail for it.
      LinearLayout searchGriditemContainer = (LinearLayout) rootView;

      id = R.id.search_item_image;
      // The result is typed RoundedImageView by assignment, so a different view class under this
      // id fails with ClassCastException.
      RoundedImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      return new ListSearchItemBinding((LinearLayout) rootView, labelUpdate,
          searchGriditemContainer, searchItemImage, searchItemText);
    }
    // id holds the failing lookup; for example, it is search_item_image when the label was found
    // but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
