/*
 * Declares the abstract binding for the activity_base layout. Static inflate and bind factories
 * create an instance or attach one to an existing view, and a subclass supplies setViewModel.
 * Every overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_base, and
 * passes DataBindingUtil's default component when the caller gives none. The view model is kept in
 * the bindable mViewModel field, which setViewModel writes and getViewModel reads.
 */
package com.garmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.base.R;
import com.garmedex.base.viewmodel.BaseViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // There is no parent and attachToRoot is false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, dataBindingComponent);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, Object dataBindingComponent) {
    // The cast relies on view being the root of an activity_base layout.
    return (ActivityBaseBinding)bind(dataBindingComponent, view, R.layout.activity_base);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
