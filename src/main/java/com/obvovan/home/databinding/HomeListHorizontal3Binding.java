/*
 * Binds the home_list_horizontal3 layout, a LinearLayout root holding des, drive, label_update,
 * search_item_image and search_item_text. Inflate creates the detached root and optionally adds it
 * to a parent. Bind then looks up the five children below it in that order and builds the binding
 * only if all are present. Otherwise it throws an exception naming the first missing id.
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

public final class HomeListHorizontal3Binding implements ViewBinding {
  /**
   * The field is named rootLayout while the constructor parameter is rootView. getRoot returns
   * this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView des;

  /**
   * Declared as a plain View, so a view of any class with this id passes without a
   * ClassCastException.
   */
  @NonNull
  public final View drive;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  public HomeListHorizontal3Binding(@NonNull LinearLayout rootView, @NonNull TextView des,
      @NonNull View drive, @NonNull TextView labelUpdate,
      @NonNull RoundedImageView searchItemImage, @NonNull TextView searchItemText) {
    this.rootLayout = rootView;
    this.des = des;
    this.drive = drive;
    this.labelUpdate = labelUpdate;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeListHorizontal3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListHorizontal3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_list_horizontal3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListHorizontal3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.drive;
      View drive = ViewBindings.findChildViewById(rootView, id);
      if (drive == null) {
        break missingId;
      }

      // The layout ids are snake_case while the fields are camelCase, so renaming an id means
      // editing this lookup and the next two.
      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      id = R.id.search_item_image;
      // RoundedImageView comes from the makeramen library. A plain ImageView with this id fails
      // the cast.
      RoundedImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new HomeListHorizontal3Binding((LinearLayout) rootView, des, drive, labelUpdate,
          searchItemImage, searchItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
