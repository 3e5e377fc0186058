/*
 * Holds the loading view, the RecyclerView and its SmartRefreshLayout from the launch video list
 * layout. Static methods inflate that layout or bind a view already built from it. Each short
 * overload fills in DataBindingUtil's default component and forwards to its longer form.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLaunchVideoListBinding extends ViewDataBinding {

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass the three views in this parameter order, after the count of observed fields.
   */
  protected FragmentLaunchVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise
    // root at most lends layout parameters.
    return ViewDataBinding.<FragmentLaunchVideoListBinding>inflateInternal(inflater, R.layout.fragment_launch_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentLaunchVideoListBinding>inflateInternal(inflater, R.layout.fragment_launch_video_list, null, false, component);
  }

  public static FragmentLaunchVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from fragment_launch_video_list and narrows the result to
    // this type.
    return (FragmentLaunchVideoListBinding)bind(component, view, R.layout.fragment_launch_video_list);
  }
}
