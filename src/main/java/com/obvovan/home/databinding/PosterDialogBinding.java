/*
 * Declares the poster_dialog data binding. This abstract class carries the three views, and each
 * inflate or bind overload hands the layout id to ViewDataBinding. ViewDataBinding's registered
 * mapper then creates the concrete subclass that fills those views. The non-deprecated overloads
 * all supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovan.home.R;

public abstract class PosterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ImageView img;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The three views arrive
   * already found.
   */
  public PosterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout dialog, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.dialog = dialog;
    this.img = img;
  }

  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with a null root and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.poster_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.poster_dialog, null, false, component);
  }

  public static PosterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build for the view. The result is cast to
    // this type.
    return (PosterDialogBinding)bind(component, view, R.layout.poster_dialog);
  }
}
