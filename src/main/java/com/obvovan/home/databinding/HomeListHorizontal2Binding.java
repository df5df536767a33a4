/*
 * Holds typed references to one item of the home_list_horizontal2 layout: a ConstraintLayout root
 * and three required children, which are two TextViews and a RoundedImageView. It differs from the
 * horizontal1 item only in the root type and the layout it inflates. bind fills
 * searchGriditemContainer with the root itself, so when built through bind that field and
 * rootLayout hold the same object.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeListHorizontal2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final ConstraintLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  /**
   * Performs no checks. Only bind guarantees that every argument was found and that the root is a
   * ConstraintLayout.
   */
  public HomeListHorizontal2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelUpdate, @NonNull ConstraintLayout searchGriditemContainer,
      @NonNull RoundedImageView searchItemImage, @NonNull TextView searchItemText) {
    this.rootLayout = rootView;
    this.labelUpdate = labelUpdate;
    this.searchGriditemContainer = searchGriditemContainer;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeListHorizontal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListHorizontal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. The addView done by hand
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_list_horizontal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListHorizontal2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // label_update is looked up first, so if it is missing it is the id reported, whatever else
      // is absent.
      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      // The root view itself serves as the grid item container.
      ConstraintLayout searchGriditemContainer = (ConstraintLayout) rootView;

      // By this point the root has already been cast, so a root of another type fails with
      // ClassCastException, not with the missing-view error.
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

      return new HomeListHorizontal2Binding((ConstraintLayout) rootView, labelUpdate,
          searchGriditemContainer, searchItemImage, searchItemText);
    }
    // Only a break reaches here. The message carries the resource name of the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
