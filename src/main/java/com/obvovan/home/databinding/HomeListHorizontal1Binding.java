/*
 * Holds typed references to one item of the home_list_horizontal1 layout: a LinearLayout root and
 * three required children, which are two TextViews and a RoundedImageView. bind looks up each
 * child by id and fails on the first one that is absent. The root is stored twice, as rootLayout
 * and as searchGriditemContainer.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeListHorizontal1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView labelUpdate;

  /**
   * When built through bind, this field refers to the same object as rootLayout, so changes made
   * through one are seen through the other.
   */
  @NonNull
  public final LinearLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  public HomeListHorizontal1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView labelUpdate, @NonNull LinearLayout searchGriditemContainer,
      @NonNull RoundedImageView searchItemImage, @NonNull TextView searchItemText) {
    this.rootLayout = rootView;
    this.labelUpdate = labelUpdate;
    this.searchGriditemContainer = searchGriditemContainer;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeListHorizontal1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListHorizontal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_list_horizontal1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListHorizontal1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the id of the first missing view
      // for the error message.
      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      // The root view itself serves as the grid item container.
      LinearLayout searchGriditemContainer = (LinearLayout) rootView;

      // The cast just above has already run once label_update is found. A root that is not a
      // LinearLayout therefore throws ClassCastException before the remaining lookups.
      id = R.id.search_item_image;
      RoundedImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      return new HomeListHorizontal1Binding((LinearLayout) rootView, labelUpdate,
          searchGriditemContainer, searchItemImage, searchItemText);
    }
    // Reached only through a break. Names the missing view's resource in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
