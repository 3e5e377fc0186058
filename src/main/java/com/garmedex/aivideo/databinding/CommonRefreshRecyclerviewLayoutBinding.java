/*
 * Exposes three views from common_refresh_recyclerview_layout as public final fields: a
 * SmartRefreshLayout, a RecyclerView and a loading view. Instances come from inflating that layout
 * or from binding a view already inflated from it. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts do the work through ViewDataBinding.inflateInternal or the static
 * ViewDataBinding.bind.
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

public abstract class CommonRefreshRecyclerviewLayoutBinding extends ViewDataBinding {
  /**
   * loading is typed only as View, so code that drives it has only generic View operations, such
   * as visibility, and nothing widget-specific.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A subclass must pass the views in this exact order. Because loading is typed as a plain View,
   * passing the RecyclerView or refresh layout into that slot would still compile.
   */
  protected CommonRefreshRecyclerviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CommonRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root is the newly inflated tree. When attachToRoot is true, that
    // tree has also been added to root.
    return ViewDataBinding.<CommonRefreshRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.common_refresh_recyclerview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRefreshRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.common_refresh_recyclerview_layout, null, false, component);
  }

  public static CommonRefreshRecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRefreshRecyclerviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout. Its layout id selects the binding that ViewDataBinding
    // builds, and that binding is cast to this type.
    return (CommonRefreshRecyclerviewLayoutBinding)bind(component, view, R.layout.common_refresh_recyclerview_layout);
  }
}
