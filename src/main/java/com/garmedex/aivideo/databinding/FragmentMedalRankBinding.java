/*
 * Gives typed access to three views of fragment_medal_rank: a loading view, a RecyclerView stored
 * as recycleView, and a SmartRefreshLayout. Static inflate and bind overloads resolve the layout
 * id and, when none is given, the default DataBindingComponent, then delegate to ViewDataBinding.
 * The subclass returned by those calls passes the views to the protected constructor, which stores
 * them in final fields.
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

public abstract class FragmentMedalRankBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views once; _localFieldCount is the number of observable fields a subclass watches.
   */
  protected FragmentMedalRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loading, RecyclerView recycleView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root itself.
    return ViewDataBinding.<FragmentMedalRankBinding>inflateInternal(inflater, R.layout.fragment_medal_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no container, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return a detached hierarchy.
    return ViewDataBinding.<FragmentMedalRankBinding>inflateInternal(inflater, R.layout.fragment_medal_rank, null, false, component);
  }

  public static FragmentMedalRankBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_medal_rank; a root from another layout does
    // not produce this type.
    return (FragmentMedalRankBinding)bind(component, view, R.layout.fragment_medal_rank);
  }
}
