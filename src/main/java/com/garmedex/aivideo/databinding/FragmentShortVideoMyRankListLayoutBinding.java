/*
 * Gives typed access to the eight views of layout fragment_short_video_my_rank_list_layout, and
 * static factories that inflate that layout or bind to a view already inflated from it. The
 * two-argument-shorter inflate and the one-argument bind fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take an explicit
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this file's layout id. The view fields are final, assigned once in the constructor, and read
 * directly by callers.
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

public abstract class FragmentShortVideoMyRankListLayoutBinding extends ViewDataBinding {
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
   * Protected, so only a subclass creates instances; the view arguments arrive in the same order
   * as the fields, from likeBtn to workerTv, and each goes to the field with its name.
   */
  protected FragmentShortVideoMyRankListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView likeBtn, View loading, TextView publishHz,
      TextView publishWorker, TextView rank, ScrollEnableRecyclerView rankListView,
      SmartRefreshLayout refreshLayout, TextView workerTv) {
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

  @NonNull
  public static FragmentShortVideoMyRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater sizes the view with root's
    // layout params without adding it; passing true also adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoMyRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoMyRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_my_rank_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoMyRankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoMyRankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view and give it layout params.
    return ViewDataBinding.<FragmentShortVideoMyRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_my_rank_list_layout, null, false, component);
  }

  public static FragmentShortVideoMyRankListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoMyRankListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view came from fragment_short_video_my_rank_list_layout, the
    // layout id passed to bind.
    return (FragmentShortVideoMyRankListLayoutBinding)bind(component, view, R.layout.fragment_short_video_my_rank_list_layout);
  }
}
