/*
 * Wraps the activity_strategy_list layout in a binding with one final field per view that has an
 * id. Factory calls flow from the short inflate and bind overloads, which add the default
 * DataBindingUtil component, into the deprecated ones that hand R.layout.activity_strategy_list to
 * ViewDataBinding. That layout id decides which views the fields hold.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityStrategyListBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvReplayStrategy;

  protected ActivityStrategyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loading, SmartRefreshLayout refreshLayout, RecyclerView rvList, LanroRexToolBar toolbar,
      AppCompatTextView tvReplayStrategy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvReplayStrategy = tvReplayStrategy;
  }

  @NonNull
  public static ActivityStrategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStrategyListBinding>inflateInternal(inflater, R.layout.activity_strategy_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStrategyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStrategyListBinding>inflateInternal(inflater, R.layout.activity_strategy_list, null, false, component);
  }

  public static ActivityStrategyListBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one. The view should be the root of
    // an activity_strategy_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStrategyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStrategyListBinding)bind(component, view, R.layout.activity_strategy_list);
  }
}
