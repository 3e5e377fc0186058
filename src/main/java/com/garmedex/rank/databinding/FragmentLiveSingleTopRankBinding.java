/*
 * Gives typed access to the views of the fragment_live_single_top_rank layout: a RecyclerView
 * inside a SmartRefreshLayout, a ConstraintLayout top bar, one TextView and a plain loading View.
 * The inflate overloads create the view tree and its binding together, while bind wraps a tree
 * that already exists. An overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.rank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveSingleTopRankBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can use View methods such as setVisibility and nothing more
   * specific.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView value1;

  /**
   * The class is abstract, so only a subclass calls this and passes each view; every field is
   * final, so the references stay fixed for the life of the binding.
   */
  protected FragmentLiveSingleTopRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, ConstraintLayout topBar, TextView value1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.value1 = value1;
  }

  @NonNull
  public static FragmentLiveSingleTopRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveSingleTopRankBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentLiveSingleTopRankBinding>inflateInternal(inflater, R.layout.fragment_live_single_top_rank, null, false, component);
  }

  @NonNull
  public static FragmentLiveSingleTopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveSingleTopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, the root is still used to build the new view's
    // layout parameters but is not given the view as a child.
    return ViewDataBinding.<FragmentLiveSingleTopRankBinding>inflateInternal(inflater, R.layout.fragment_live_single_top_rank, root, attachToRoot, component);
  }

  public static FragmentLiveSingleTopRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveSingleTopRankBinding bind(@NonNull View view, Object component) {
    // The result is cast to this type, so view should be the root of a tree inflated from
    // fragment_live_single_top_rank.
    return (FragmentLiveSingleTopRankBinding)bind(component, view, R.layout.fragment_live_single_top_rank);
  }
}
