/*
 * Binds the fragment_data_version layout to a frame container and a SmartRefreshLayout, and holds
 * a DataVersionViewModel as a bindable variable. Inflation and binding follow the same chain as
 * the other bindings: overloads without a component use DataBindingUtil's default and forward to
 * the deprecated ones that call inflateInternal or bind with this layout id. The view model is
 * written only through the abstract setViewModel and read back through getViewModel.
 */
package com.garmedex.loadh5page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.loadh5page.R;
import com.garmedex.loadh5page.viewmodels.DataVersionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDataVersionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bindable variable read by getViewModel. It stays null until setViewModel stores a value,
   * because this class never assigns it.
   */
  @Bindable
  protected DataVersionViewModel mViewModel;

  protected FragmentDataVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left abstract so the concrete binding decides how a new view model is stored and propagated to
   * the layout. Passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable DataVersionViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which may be null before setViewModel is called.
   */
  @Nullable
  public DataVersionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDataVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataVersionBinding>inflateInternal(inflater, R.layout.fragment_data_version, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component. The chain ends in inflateInternal with a null root and
   * attachToRoot false, so the fragment's root view comes back unattached.
   */
  @NonNull
  public static FragmentDataVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDataVersionBinding>inflateInternal(inflater, R.layout.fragment_data_version, null, false, component);
  }

  public static FragmentDataVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDataVersionBinding)bind(component, view, R.layout.fragment_data_version);
  }
}
