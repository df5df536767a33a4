/*
 * Binds view_search_not_result, a LinearLayout root with one required RecyclerView. inflate builds
 * and optionally attaches the tree. bind then looks up rvEveyOneSearch and wraps it with the root,
 * throwing if it is absent.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;

public final class ViewSearchNotResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEveyOneSearch;

  public ViewSearchNotResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEveyOneSearch) {
    this.rootView = rootView;
    this.rvEveyOneSearch = rvEveyOneSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchNotResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchNotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_not_result, parent, false);
    // Attaching calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchNotResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvEveyOneSearch;
      // Searches rootView's descendants. A view with this id that is not a RecyclerView throws
      // ClassCastException on assignment.
      RecyclerView rvEveyOneSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvEveyOneSearch == null) {
        break missingId;
      }

      // The root is cast only after the RecyclerView is found, so a missing rvEveyOneSearch is
      // reported even when the root is not a LinearLayout.
      return new ViewSearchNotResultBinding((LinearLayout) rootView, rvEveyOneSearch);
    }
    // Only rvEveyOneSearch can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
