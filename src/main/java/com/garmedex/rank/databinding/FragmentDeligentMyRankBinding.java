/*
 * Gives typed handles to six views of the fragment_deligent_my_rank layout, among them a
 * RecyclerView, a SmartRefreshLayout from the scwang refresh library and a plain View. The inflate
 * overloads build the layout, and the bind overloads wrap a view already built from it. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent() and forward, ending in
 * ViewDataBinding with R.layout.fragment_deligent_my_rank. The fields are final and set once by
 * the constructor.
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

public abstract class FragmentDeligentMyRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterRepeat;

  @NonNull
  public final TextView likeBtn;

  /**
   * Typed only as View, so callers get no widget-specific methods here and need a cast to reach
   * them.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The six views are taken in argument order. Three of them are TextViews, so swapping two of
   * those would compile but put views in the wrong fields.
   */
  protected FragmentDeligentMyRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterRepeat, TextView likeBtn, View loading, TextView rank,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRepeat = filterRepeat;
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentDeligentMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeligentMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeligentMyRankBinding>inflateInternal(inflater, R.layout.fragment_deligent_my_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeligentMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the detached inflate below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeligentMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the root
    // view.
    return ViewDataBinding.<FragmentDeligentMyRankBinding>inflateInternal(inflater, R.layout.fragment_deligent_my_rank, null, false, component);
  }

  public static FragmentDeligentMyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeligentMyRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeligentMyRankBinding)bind(component, view, R.layout.fragment_deligent_my_rank);
  }
}
