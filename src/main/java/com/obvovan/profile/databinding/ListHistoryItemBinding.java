/*
 * Holds the views of the list_history_item layout, one final field each; its root is a
 * LinearLayout rather than a ConstraintLayout. The children are a plain View, a RoundedImageView,
 * four text views and an image view. The inflate overloads build the tree and pass it to bind,
 * which resolves all seven children by ID before constructing the holder. A returned instance
 * therefore has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type under the firstDriver ID satisfies the lookup.
   */
  @NonNull
  public final View firstDriver;

  /**
   * The layout element with this ID must be a RoundedImageView or a subclass for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RoundedImageView historyItemImage;

  @NonNull
  public final TextView historyItemText;

  @NonNull
  public final TextView historyLabelUpdate;

  @NonNull
  public final TextView historyLabelWatched;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvVideoRemove;

  public ListHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull View firstDriver,
      @NonNull RoundedImageView historyItemImage, @NonNull TextView historyItemText,
      @NonNull TextView historyLabelUpdate, @NonNull TextView historyLabelWatched,
      @NonNull ImageView ivChoose, @NonNull TextView tvVideoRemove) {
    this.rootView = rootView;
    this.firstDriver = firstDriver;
    this.historyItemImage = historyItemImage;
    this.historyItemText = historyItemText;
    this.historyLabelUpdate = historyLabelUpdate;
    this.historyLabelWatched = historyLabelWatched;
    this.ivChoose = ivChoose;
    this.tvVideoRemove = tvVideoRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item's own LinearLayout, because attaching
    // during inflation would return the parent instead. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.firstDriver;
      View firstDriver = ViewBindings.findChildViewById(rootView, id);
      if (firstDriver == null) {
        break missingId;
      }

      // Snake-case layout IDs such as history_item_image map to camelCase fields. The error
      // message reports the layout's ID name, not the field name.
      id = R.id.history_item_image;
      RoundedImageView historyItemImage = ViewBindings.findChildViewById(rootView, id);
      if (historyItemImage == null) {
        break missingId;
      }

      id = R.id.history_item_text;
      TextView historyItemText = ViewBindings.findChildViewById(rootView, id);
      if (historyItemText == null) {
        break missingId;
      }

      id = R.id.history_label_update;
      TextView historyLabelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelUpdate == null) {
        break missingId;
      }

      id = R.id.history_label_watched;
      TextView historyLabelWatched = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelWatched == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tvVideoRemove;
      TextView tvVideoRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRemove == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ListHistoryItemBinding((LinearLayout) rootView, firstDriver, historyItemImage,
          historyItemText, historyLabelUpdate, historyLabelWatched, ivChoose, tvVideoRemove);
    }
    // For example, a missing tvVideoRemove lets the first six lookups pass and leaves id at
    // R.id.tvVideoRemove for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
