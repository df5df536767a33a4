/*
 * Declares the data-binding holder for the fragment_search_tab layout. It holds a
 * CoordinatorLayout, an app bar with a collapsing toolbar, five RecyclerViews, a CustomToolbar, an
 * error container and an included error-result layout. inflate and bind pass the layout id to
 * ViewDataBinding, which builds the registered subclass. That subclass hands every view to the
 * constructor, so each final field is assigned once. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.search.R;
import com.obvovan.search.view.CustomToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView categoryTitleView;

  @NonNull
  public final RecyclerView classRecyclerView;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final FrameLayout homeErrorContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final RelativeLayout lyInclude;

  @NonNull
  public final ConstraintLayout lyTop;

  @NonNull
  public final RecyclerView mostTagView;

  @NonNull
  public final CoordinatorLayout search;

  @NonNull
  public final CustomToolbar searchCatePinBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final LayoutSearchErrorResultBinding searchNotResult;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RecyclerView yearRecyclerView;

  /**
   * Parameters follow the fields in alphabetical order, not the slot order of the bindings array.
   * The subclass matches slots to parameters purely by position, so adding a view means keeping
   * both lists aligned.
   */
  public FragmentSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView categoryRecyclerView, TextView categoryTitleView,
      RecyclerView classRecyclerView, CollapsingToolbarLayout collapseToolbar,
      FrameLayout homeErrorContainer, ImageView ivBack, LinearLayout layoutCategory,
      RelativeLayout lyInclude, ConstraintLayout lyTop, RecyclerView mostTagView,
      CoordinatorLayout search, CustomToolbar searchCatePinBar, RecyclerView searchList,
      LayoutSearchErrorResultBinding searchNotResult, TextView tvSearch,
      RecyclerView yearRecyclerView) {
    // _localFieldCount reaches ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryTitleView = categoryTitleView;
    this.classRecyclerView = classRecyclerView;
    this.collapseToolbar = collapseToolbar;
    this.homeErrorContainer = homeErrorContainer;
    this.ivBack = ivBack;
    this.layoutCategory = layoutCategory;
    this.lyInclude = lyInclude;
    this.lyTop = lyTop;
    this.mostTagView = mostTagView;
    this.search = search;
    this.searchCatePinBar = searchCatePinBar;
    this.searchList = searchList;
    this.searchNotResult = searchNotResult;
    this.tvSearch = tvSearch;
    this.yearRecyclerView = yearRecyclerView;
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload, so every inflation takes one path to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the type argument is inferred from the return type. When root is null, no attachment
    // happens whatever attachToRoot says.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false keep the view detached, with no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_tab, null, false, component);
  }

  public static FragmentSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup returns the subclass registered for fragment_search_tab.
    return (FragmentSearchTabBinding)bind(component, view, R.layout.fragment_search_tab);
  }
}
