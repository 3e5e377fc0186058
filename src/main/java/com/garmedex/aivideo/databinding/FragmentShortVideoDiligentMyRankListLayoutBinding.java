/*
 * Gives typed access to the views of layout fragment_short_video_diligent_my_rank_list_layout, and
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component forwards to the overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this one layout id. The six view fields are final and set once in the
 * constructor, so callers can read them as soon as a factory returns.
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

public abstract class FragmentShortVideoDiligentMyRankListLayoutBinding extends ViewDataBinding {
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

  /**
   * Only subclasses can call this; _root and _localFieldCount go to ViewDataBinding unchanged, and
   * each view argument is stored in the field of the same name.
   */
  protected FragmentShortVideoDiligentMyRankListLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View loading, TextView publishHz, TextView publishWorker,
      TextView rank, ScrollEnableRecyclerView rankListView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.publishHz = publishHz;
    this.publishWorker = publishWorker;
    this.rank = rank;
    this.rankListView = rankListView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentShortVideoDiligentMyRankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when root is given and attachToRoot is false, the new view
    // takes layout params from root but is not added to it; when attachToRoot is true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoDiligentMyRankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoDiligentMyRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_diligent_my_rank_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoDiligentMyRankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoDiligentMyRankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root view has no parent and no layout params from
    // a container, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentShortVideoDiligentMyRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_diligent_my_rank_list_layout, null, false, component);
  }

  public static FragmentShortVideoDiligentMyRankListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoDiligentMyRankListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this same layout, because that layout id is what is
    // handed to bind.
    return (FragmentShortVideoDiligentMyRankListLayoutBinding)bind(component, view, R.layout.fragment_short_video_diligent_my_rank_list_layout);
  }
}
