/*
 * Holds three views of the photo_teach_item_layout layout as public final fields: a plain View, a
 * RecyclerView and a SmartRefreshLayout. Instances come only from the static inflate and bind
 * factories, because the class is abstract. Each factory sends the photo_teach_item_layout id to
 * ViewDataBinding's inflateInternal or bind. The overloads that take no component fill in
 * DataBindingUtil's default component.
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

public abstract class PhotoTeachItemLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected PhotoTeachItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loading, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    // ViewDataBinding receives the root, the component and the local field count before the three
    // final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static PhotoTeachItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoTeachItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes root's
    // layout params.
    return ViewDataBinding.<PhotoTeachItemLayoutBinding>inflateInternal(inflater, R.layout.photo_teach_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoTeachItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoTeachItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element gets no layout params from a parent and is
    // not attached.
    return ViewDataBinding.<PhotoTeachItemLayoutBinding>inflateInternal(inflater, R.layout.photo_teach_item_layout, null, false, component);
  }

  public static PhotoTeachItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoTeachItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of photo_teach_item_layout; ViewDataBinding.bind's result is cast
    // to this binding type.
    return (PhotoTeachItemLayoutBinding)bind(component, view, R.layout.photo_teach_item_layout);
  }
}
