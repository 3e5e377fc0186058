/*
 * Holds final references to the views of activity_strategy_watch, namely a LinearLayout, a
 * RecyclerView, a refresh layout, a toolbar and six text views, and supplies factories to obtain
 * the binding. Inflation and binding both go through ViewDataBinding with
 * R.layout.activity_strategy_watch. The short overloads only add the default DataBindingUtil
 * component before delegating.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityStrategyWatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvStrategyName;

  @NonNull
  public final AppCompatTextView tvStrategyNameLabel;

  @NonNull
  public final AppCompatTextView tvStrategyType;

  /**
   * Stores eleven views. The six AppCompatTextView parameters share a type, so swapping two of
   * them in a call would compile yet put views under the wrong field names.
   */
  protected ActivityStrategyWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOperation, View loading, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      LanroRexToolBar toolbar, AppCompatTextView tvClose, AppCompatTextView tvEdit,
      AppCompatTextView tvOpen, AppCompatTextView tvStrategyName,
      AppCompatTextView tvStrategyNameLabel, AppCompatTextView tvStrategyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOperation = llOperation;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvClose = tvClose;
    this.tvEdit = tvEdit;
    this.tvOpen = tvOpen;
    this.tvStrategyName = tvStrategyName;
    this.tvStrategyNameLabel = tvStrategyNameLabel;
    this.tvStrategyType = tvStrategyType;
  }

  @NonNull
  public static ActivityStrategyWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root right away, while false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStrategyWatchBinding>inflateInternal(inflater, R.layout.activity_strategy_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStrategyWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree: root null and attachToRoot false are passed down, so the caller adds
    // binding.getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStrategyWatchBinding>inflateInternal(inflater, R.layout.activity_strategy_watch, null, false, component);
  }

  public static ActivityStrategyWatchBinding bind(@NonNull View view) {
    // Use this on a view that already holds activity_strategy_watch, for example one set with the
    // layout id, to avoid inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStrategyWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type returned by ViewDataBinding.bind follows the layout id, which is why the
    // cast to this class is made here.
    return (ActivityStrategyWatchBinding)bind(component, view, R.layout.activity_strategy_watch);
  }
}
