/*
 * Gives typed access to five views of layout fragment_single_rank_layout (a loading view, a
 * SmartRefreshLayout, a RecyclerView, a ConstraintLayout top bar and a TextView), plus static
 * factories to inflate or bind it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and each view is
 * stored once in a final field.
 */
package com.garmedex.aivideo.databinding;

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

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSingleRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView singleTopRankList;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView value1;

  /**
   * Protected, so instances come only from a subclass; each view argument is kept in the final
   * field of the same name, and _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected FragmentSingleRankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, SmartRefreshLayout refreshLayout,
      RecyclerView singleTopRankList, ConstraintLayout topBar, TextView value1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.singleTopRankList = singleTopRankList;
    this.topBar = topBar;
    this.value1 = value1;
  }

  @NonNull
  public static FragmentSingleRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, a non-null root with attachToRoot false only supplies layout params;
    // attachToRoot true also adds the view to root.
    return ViewDataBinding.<FragmentSingleRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned view and set its
    // layout params.
    return ViewDataBinding.<FragmentSingleRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_rank_layout, null, false, component);
  }

  public static FragmentSingleRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleRankLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_single_rank_layout, the layout id passed to
    // bind.
    return (FragmentSingleRankLayoutBinding)bind(component, view, R.layout.fragment_single_rank_layout);
  }
}
