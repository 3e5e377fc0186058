/*
 * Holds view references for fragment_operation_child_rank_layout: four TextView fields, a loading
 * view, a ScrollEnableRecyclerView and a SmartRefreshLayout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed versions,
 * which pass the layout id to ViewDataBinding. The protected constructor stores each view a
 * subclass hands it in a final field, so callers read the views directly and never look them up by
 * id.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.ScrollEnableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOperationChildRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeBtn;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView monthRank;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ScrollEnableRecyclerView rankListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv1;

  /**
   * Four of the seven parameters are TextView. Their order is likeBtn, monthRank, rank, tv1 with
   * other types in between, and a subclass that swaps any two of them still compiles.
   */
  protected FragmentOperationChildRankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView likeBtn, View loading, TextView monthRank, TextView rank,
      ScrollEnableRecyclerView rankListView, SmartRefreshLayout refreshLayout, TextView tv1) {
    // The base class uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.monthRank = monthRank;
    this.rank = rank;
    this.rankListView = rankListView;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
  }

  /**
   * attachToRoot decides whether LayoutInflater adds the tree to root or only borrows root's
   * layout parameters.
   */
  @NonNull
  public static FragmentOperationChildRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOperationChildRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_operation_child_rank_layout and returns its binding, cast through
    // the explicit type argument.
    return ViewDataBinding.<FragmentOperationChildRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_operation_child_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperationChildRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the resulting tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOperationChildRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationChildRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_operation_child_rank_layout, null, false, component);
  }

  /**
   * Binds an existing view tree from this layout rather than inflating a fresh one.
   */
  public static FragmentOperationChildRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOperationChildRankLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_operation_child_rank_layout for this cast to hold.
    return (FragmentOperationChildRankLayoutBinding)bind(component, view, R.layout.fragment_operation_child_rank_layout);
  }
}
