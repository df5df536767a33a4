/*
 * Declares the typed views of the fragment_showfollow data-binding layout and a bindable
 * ShowFollowModel variable, leaving setViewModel to the generated subclass. The non-deprecated
 * factories add DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass the layout id to ViewDataBinding.inflateInternal or bind, so the returned
 * object is whatever binding the data-binding library creates for that layout.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.profile.R;
import com.obvovan.profile.follow.ShowFollowModel;

public abstract class FragmentShowfollowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final FrameLayout commten;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView ivAllChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Wraps the view with id layoutEmpty; the Impl constructor builds it with EmptyViewBinding.bind
   * and passes null when no view filled that slot.
   */
  @NonNull
  public final EmptyViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model given to setViewModel; getViewModel returns it, and it is null until one
   * is set.
   */
  @Bindable
  protected ShowFollowModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the Impl
   * passes 0. The remaining parameters are assigned to the fields of the same names.
   */
  public FragmentShowfollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHead, FrameLayout commten, RecyclerView historyList, ImageView ivAllChoose,
      ImageView ivBack, ImageView ivDelete, EmptyViewBinding layoutEmpty, LinearLayout llEdit,
      TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.commten = commten;
    this.historyList = historyList;
    this.ivAllChoose = ivAllChoose;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutEmpty = layoutEmpty;
    this.llEdit = llEdit;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  /**
   * The Impl's setVariable also routes BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable ShowFollowModel viewModel);

  @Nullable
  public ShowFollowModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overloads like this one only add the default component, so every inflate or bind
    // path ends in one of the deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShowfollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowfollowBinding>inflateInternal(inflater, R.layout.fragment_showfollow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShowfollowBinding>inflateInternal(inflater, R.layout.fragment_showfollow, null, false, component);
  }

  @Deprecated
  public static FragmentShowfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the library lookup for fragment_showfollow to this
    // type.
    return (FragmentShowfollowBinding)bind(component, view, R.layout.fragment_showfollow);
  }
}
