/*
 * Declares the data-binding holder for the fragment_search_input layout: a search bar, cancel
 * text, result list and two included sub-layouts, each exposed through its own binding. The static
 * inflate and bind methods pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The data-binding library then builds the subclass registered for that
 * layout, which fills every final field through this constructor. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.search.R;
import com.obvovan.search.view.CustomSearchView;

public abstract class FragmentSearchInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final CustomSearchView searchBar;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ViewSearchDefultBinding searchDefult;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ViewSearchNotResultBinding searchNotResult;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and tells it how many observable local
   * fields to track. FragmentSearchInputBindingImpl passes 0.
   */
  public FragmentSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ConstraintLayout search, CustomSearchView searchBar,
      TextView searchCancel, ViewSearchDefultBinding searchDefult, RecyclerView searchList,
      ViewSearchNotResultBinding searchNotResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.search = search;
    this.searchBar = searchBar;
    this.searchCancel = searchCancel;
    this.searchDefult = searchDefult;
    this.searchList = searchList;
    this.searchNotResult = searchNotResult;
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument pins the result to this class. attachToRoot true adds the inflated view to
    // root.
    return ViewDataBinding.<FragmentSearchInputBinding>inflateInternal(inflater, R.layout.fragment_search_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false, so the view stays detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentSearchInputBinding>inflateInternal(inflater, R.layout.fragment_search_input, null, false, component);
  }

  public static FragmentSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind looks up the subclass registered for
    // fragment_search_input.
    return (FragmentSearchInputBinding)bind(component, view, R.layout.fragment_search_input);
  }
}
