/*
 * Binds view_search_defult: a NestedScrollView root holding a FlowLayout, a flag image, a history
 * RelativeLayout, two RecyclerViews and a delete TextView. inflate builds the tree from the layout
 * and hands it to bind. bind resolves each child, casts the root and stores everything in final
 * fields. A missing child stops bind with an exception naming it, so no field is left unset.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.base.widget.FlowLayout;
import com.obvovan.search.R;

public final class ViewSearchDefultBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FlowLayout flTab;

  @NonNull
  public final ImageView ivHotFlag;

  /**
   * Same object as rootView. The root serves both as the value getRoot returns and as this field.
   */
  @NonNull
  public final NestedScrollView nsvSearchDef;

  @NonNull
  public final RelativeLayout rlSearchHistory;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvDeleteSearch;

  public ViewSearchDefultBinding(@NonNull NestedScrollView rootView, @NonNull FlowLayout flTab,
      @NonNull ImageView ivHotFlag, @NonNull NestedScrollView nsvSearchDef,
      @NonNull RelativeLayout rlSearchHistory, @NonNull RecyclerView rvHotSearch,
      @NonNull RecyclerView rvSearchHistory, @NonNull TextView tvDeleteSearch) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.ivHotFlag = ivHotFlag;
    this.nsvSearchDef = nsvSearchDef;
    this.rlSearchHistory = rlSearchHistory;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.tvDeleteSearch = tvDeleteSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchDefultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchDefultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and bind then receives the NestedScrollView root
    // itself.
    View root = inflater.inflate(R.layout.view_search_defult, parent, false);
    // addView runs only on request, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchDefultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flTab;
      // FlowLayout comes from com.obvovan.base.widget. The view at flTab must be that type, or the
      // assignment throws ClassCastException.
      FlowLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.ivHotFlag;
      ImageView ivHotFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHotFlag == null) {
        break missingId;
      }

      // This root cast happens after flTab and ivHotFlag are found. If either is missing, its id
      // is reported before a wrong root type is noticed.
      NestedScrollView nsvSearchDef = (NestedScrollView) rootView;

      id = R.id.rlSearchHistory;
      RelativeLayout rlSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvHotSearch;
      // Both RecyclerViews are required. rvHotSearch is checked before rvSearchHistory, so if both
      // are absent the message names rvHotSearch.
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tvDeleteSearch;
      // Last lookup; a missing tvDeleteSearch is reported only after all five earlier children
      // were found.
      TextView tvDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSearch == null) {
        break missingId;
      }

      // The root is passed as both rootView and nsvSearchDef.
      return new ViewSearchDefultBinding((NestedScrollView) rootView, flTab, ivHotFlag,
          nsvSearchDef, rlSearchHistory, rvHotSearch, rvSearchHistory, tvDeleteSearch);
    }
    // The resource name is built from whichever id failed, so the message always points at one
    // concrete view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
