/*
 * Holds typed handles to three views exposed by id in fragment_train_layout: a loading view, a
 * RecyclerView and the SmartRefreshLayout. It also provides the inflate and bind factories for
 * that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTrainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * sources. The views arrive already found by a subclass.
   */
  protected FragmentTrainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loading, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params; with true, the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainLayoutBinding>inflateInternal(inflater, R.layout.fragment_train_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<FragmentTrainLayoutBinding>inflateInternal(inflater, R.layout.fragment_train_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_train_layout, using the default component.
   */
  public static FragmentTrainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTrainLayoutBinding)bind(component, view, R.layout.fragment_train_layout);
  }
}
