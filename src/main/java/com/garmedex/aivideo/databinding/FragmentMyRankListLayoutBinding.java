/*
 * Holds view references for fragment_my_rank_list_layout: five TextView fields, a loading view, a
 * ScrollEnableRecyclerView and a SmartRefreshLayout. Static inflate and bind overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() to their deprecated Object-typed
 * counterparts, and only those counterparts use the layout id. A subclass builds the instance and
 * passes the views it finds to the protected constructor, which stores each in a final field.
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

public abstract class FragmentMyRankListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeBtn;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView publishHz;

  @NonNull
  public final TextView publishWorker;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ScrollEnableRecyclerView rankListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView workerTv;

  /**
   * Parameters follow alphabetical field-name order. A subclass must supply views in exactly this
   * order, because the five TextView parameters share one type and a swap would not be caught at
   * compile time.
   */
  protected FragmentMyRankListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView likeBtn, View loading, TextView publishHz,
      TextView publishWorker, TextView rank, ScrollEnableRecyclerView rankListView,
      SmartRefreshLayout refreshLayout, TextView workerTv) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.publishHz = publishHz;
    this.publishWorker = publishWorker;
    this.rank = rank;
    this.rankListView = rankListView;
    this.refreshLayout = refreshLayout;
    this.workerTv = workerTv;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentMyRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns the binding created for that layout.
    return ViewDataBinding.<FragmentMyRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_rank_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the tree comes back unattached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false is the same parentless inflate as the call above.
    return ViewDataBinding.<FragmentMyRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_rank_list_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMyRankListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyRankListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_my_rank_list_layout.
    return (FragmentMyRankListLayoutBinding)bind(component, view, R.layout.fragment_my_rank_list_layout);
  }
}
