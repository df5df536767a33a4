/*
 * View-binding holder for the item_searchhistory layout, a ConstraintLayout row with one required
 * TextView. inflate builds the row, and bind finds the TextView by id or fails at once, so any
 * returned binding has both fields set.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;

public final class ItemSearchhistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchHistory;

  public ItemSearchhistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params. attachToParent true then adds the
    // row, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_searchhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchhistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to one error path, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.tvSearchHistory;
      // findChildViewById searches the descendants of rootView for this id and yields null when
      // none matches.
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root fails the cast with
      // ClassCastException.
      return new ItemSearchhistoryBinding((ConstraintLayout) rootView, tvSearchHistory);
    }
    // getResourceName turns the numeric id into its resource name, so the message ends with
    // something like id/tvSearchHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
