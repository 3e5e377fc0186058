/*
 * Gives typed access to three views of the fragment_medal_certification_process_item_layout
 * layout: a loading view, a RecyclerView and a SmartRefreshLayout. Static factories either inflate
 * that layout or wrap a view that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Those overloads hand the
 * layout id to ViewDataBinding. Instances come only from these factories, because the constructor
 * is protected.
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

public abstract class FragmentMedalCertificationProcessItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only stores the views, which the caller has already found in the inflated layout;
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass watches.
   */
  protected FragmentMedalCertificationProcessItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMedalCertificationProcessItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalCertificationProcessItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the returned root view has
    // no parent yet.
    return ViewDataBinding.<FragmentMedalCertificationProcessItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_certification_process_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalCertificationProcessItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalCertificationProcessItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No container is given, so the root view gets no parent layout parameters and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentMedalCertificationProcessItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_certification_process_item_layout, null, false, component);
  }

  public static FragmentMedalCertificationProcessItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalCertificationProcessItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated
    // fragment_medal_certification_process_item_layout; a view from another layout does not
    // produce this type.
    return (FragmentMedalCertificationProcessItemLayoutBinding)bind(component, view, R.layout.fragment_medal_certification_process_item_layout);
  }
}
