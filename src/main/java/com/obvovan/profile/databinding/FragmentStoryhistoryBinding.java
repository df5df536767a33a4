/*
 * Declares the typed views of the fragment_storyhistory data-binding layout, including a delete
 * bar, an animated header and a history list, together with a bindable HistoryViewModel variable.
 * Setting that variable is left abstract for the generated subclass. The factory methods supply
 * DataBindingUtil's default component and defer to ViewDataBinding.inflateInternal or bind with
 * this layout's id, which choose the concrete binding object.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.profile.R;
import com.obvovan.profile.history.HistoryViewModel;

public abstract class FragmentStoryhistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHeadAnim;

  @NonNull
  public final FrameLayout commten;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Nested binding for the view with id layoutEmpty, produced by EmptyViewBinding.bind in the
   * Impl, which passes null if mapBindings left that slot empty.
   */
  @NonNull
  public final EmptyViewBinding layoutEmpty;

  @NonNull
  public final TextView tvAssists1;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only setViewModel assigns this; getViewModel returns null until it has been called.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields; the view parameters
   * are copied into the fields of the same names.
   */
  public FragmentStoryhistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDelete, ConstraintLayout clHead, ConstraintLayout clHeadAnim,
      FrameLayout commten, RecyclerView historyList, ImageView ivBack, ImageView ivDelete,
      EmptyViewBinding layoutEmpty, TextView tvAssists1, TextView tvClearAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelete = clDelete;
    this.clHead = clHead;
    this.clHeadAnim = clHeadAnim;
    this.commten = commten;
    this.historyList = historyList;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutEmpty = layoutEmpty;
    this.tvAssists1 = tvAssists1;
    this.tvClearAll = tvClearAll;
    this.tvTitle = tvTitle;
  }

  /**
   * The Impl's setVariable also reaches this method for BR.viewModel.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; inflation itself happens in the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component and the deprecated overload below, which asks the library for the
   * binding of fragment_storyhistory.
   */
  public static FragmentStoryhistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryhistoryBinding>inflateInternal(inflater, R.layout.fragment_storyhistory, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryhistoryBinding>inflateInternal(inflater, R.layout.fragment_storyhistory, null, false, component);
  }

  @Deprecated
  public static FragmentStoryhistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this type.
    return (FragmentStoryhistoryBinding)bind(component, view, R.layout.fragment_storyhistory);
  }
}
