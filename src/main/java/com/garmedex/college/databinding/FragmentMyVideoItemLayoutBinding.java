/*
 * Exposes five views of the my-video item layout: a loading view, two TextViews, a RecyclerView
 * and a SmartRefreshLayout. Static inflate and bind entry points create or attach the binding for
 * that layout. Overloads that take no component forward to those that do, passing
 * DataBindingUtil's default component.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyVideoItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View loading;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv;

  /**
   * Subclasses must pass the views in this order. playNum and tv are both TextViews, so swapping
   * them would compile but bind the wrong view.
   */
  protected FragmentMyVideoItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, TextView playNum, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.playNum = playNum;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tv = tv;
  }

  @NonNull
  public static FragmentMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_video_item_layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyVideoItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_video_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<FragmentMyVideoItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_video_item_layout, null, false, component);
  }

  public static FragmentMyVideoItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyVideoItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout and casts the generic binding to this type.
    return (FragmentMyVideoItemLayoutBinding)bind(component, view, R.layout.fragment_my_video_item_layout);
  }
}
