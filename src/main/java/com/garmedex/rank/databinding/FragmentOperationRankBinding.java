/*
 * Holds typed references to the views of the fragment_operation_rank layout: four TextViews, a
 * RecyclerView wrapped in a SmartRefreshLayout, and a loading View. A binding is obtained either
 * by inflating the layout through an inflate overload or by wrapping an existing tree with bind.
 * Overloads without a component ask DataBindingUtil for its default one and delegate to the
 * component-taking forms, which pass R.layout.fragment_operation_rank to ViewDataBinding.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.rank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOperationRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterRepeat;

  /**
   * A bare View rather than a widget type, so only generic View operations apply to it.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView monthRank;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv1;

  /**
   * A subclass must pass the views in exactly this parameter order, since filterRepeat, monthRank,
   * rank and tv1 share one type and a swap would not be caught by the compiler.
   */
  protected FragmentOperationRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterRepeat, View loading, TextView monthRank, TextView rank,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRepeat = filterRepeat;
    this.loading = loading;
    this.monthRank = monthRank;
    this.rank = rank;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
  }

  @NonNull
  public static FragmentOperationRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationRankBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere and its layout
    // attributes are not resolved against a container.
    return ViewDataBinding.<FragmentOperationRankBinding>inflateInternal(inflater, R.layout.fragment_operation_rank, null, false, component);
  }

  @NonNull
  public static FragmentOperationRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false only uses root, when non-null, to build
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOperationRankBinding>inflateInternal(inflater, R.layout.fragment_operation_rank, root, attachToRoot, component);
  }

  public static FragmentOperationRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationRankBinding bind(@NonNull View view, Object component) {
    // Casts the binding looked up for this layout id, so view is expected to come from
    // fragment_operation_rank.
    return (FragmentOperationRankBinding)bind(component, view, R.layout.fragment_operation_rank);
  }
}
