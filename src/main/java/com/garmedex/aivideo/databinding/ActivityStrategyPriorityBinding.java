/*
 * Exposes the views of the activity_strategy_priority layout as final fields, and creates the
 * binding either by inflating that layout or by binding an existing tree. Both inflate paths reach
 * ViewDataBinding.inflateInternal and both bind paths reach ViewDataBinding.bind with
 * R.layout.activity_strategy_priority. Overloads lacking a component add
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor and never
 * change afterwards.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps a final reference to each view with an id in activity_strategy_priority. Here toolbar is a
 * plain RelativeLayout, not an LanroRexToolBar.
 */
public abstract class ActivityStrategyPriorityBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Takes the view references in declaration order and keeps each in a final field.
   * _localFieldCount only goes to the superclass.
   */
  protected ActivityStrategyPriorityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      RelativeLayout toolbar, AppCompatTextView tvCancel, AppCompatTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityStrategyPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root null, no layout parameters are derived from a parent. With attachToRoot true, the
    // returned binding's root is already inside root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStrategyPriorityBinding>inflateInternal(inflater, R.layout.activity_strategy_priority, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStrategyPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false, so the caller
    // must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ActivityStrategyPriorityBinding>inflateInternal(inflater, R.layout.activity_strategy_priority, null, false, component);
  }

  public static ActivityStrategyPriorityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStrategyPriorityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_strategy_priority, since the
    // binding type returned follows that layout id.
    return (ActivityStrategyPriorityBinding)bind(component, view, R.layout.activity_strategy_priority);
  }
}
