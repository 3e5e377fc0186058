/*
 * Binds the fragment_short_video_my_rank layout to typed fields: three TextViews, a RecyclerView
 * in a SmartRefreshLayout, and a loading View. A caller either inflates the layout through one of
 * the inflate overloads or wraps an existing tree with bind. Each overload that lacks a component
 * fetches DataBindingUtil's default component and forwards to its deprecated counterpart, which
 * passes the layout id to ViewDataBinding.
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

public abstract class FragmentShortVideoMyRankBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so a click listener or text set on it applies to a plain text view.
   */
  @NonNull
  public final TextView likeBtn;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView workerTv;

  /**
   * likeBtn, rank and workerTv are all TextViews, so a subclass must keep this exact parameter
   * order or the fields would point at the wrong views without a compile error.
   */
  protected FragmentShortVideoMyRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView likeBtn, View loading, TextView rank,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView workerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.rank = rank;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.workerTv = workerTv;
  }

  @NonNull
  public static FragmentShortVideoMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoMyRankBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentShortVideoMyRankBinding>inflateInternal(inflater, R.layout.fragment_short_video_my_rank, null, false, component);
  }

  @NonNull
  public static FragmentShortVideoMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent here lets the root's layout attributes be resolved even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentShortVideoMyRankBinding>inflateInternal(inflater, R.layout.fragment_short_video_my_rank, root, attachToRoot, component);
  }

  public static FragmentShortVideoMyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoMyRankBinding bind(@NonNull View view, Object component) {
    // view should be a root inflated from fragment_short_video_my_rank, because the binding found
    // for that layout is cast to this type.
    return (FragmentShortVideoMyRankBinding)bind(component, view, R.layout.fragment_short_video_my_rank);
  }
}
