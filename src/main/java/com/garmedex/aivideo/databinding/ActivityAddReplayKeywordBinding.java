/*
 * Exposes the views of the activity_add_replay_keyword layout as final typed fields, with static
 * factories that either inflate that layout or wrap an existing view of it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_add_replay_keyword. These build the concrete subclass and pass the located
 * views to the protected constructor. No binding variables are declared, so callers only read view
 * fields such as the two RecyclerView lists, the refresh layout and the toolbar.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so the data binding runtime supplies the instance; callers hold this type and reach
 * views only through the fields below.
 */
public abstract class ActivityAddReplayKeywordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOperation;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvKeywordList;

  @NonNull
  public final RecyclerView rvReplayContentList;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvAddKeyword;

  @NonNull
  public final AppCompatTextView tvAddReplyContent;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Receives views already found in the inflated tree; _localFieldCount goes to the superclass,
   * which sizes its observed-field tracking from it.
   */
  protected ActivityAddReplayKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOperation, View loading, NestedScrollView nsvContent,
      SmartRefreshLayout refreshLayout, RecyclerView rvKeywordList,
      RecyclerView rvReplayContentList, LanroRexToolBar toolbar, AppCompatTextView tvAddKeyword,
      AppCompatTextView tvAddReplyContent, AppCompatTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOperation = llOperation;
    this.loading = loading;
    this.nsvContent = nsvContent;
    this.refreshLayout = refreshLayout;
    this.rvKeywordList = rvKeywordList;
    this.rvReplayContentList = rvReplayContentList;
    this.toolbar = toolbar;
    this.tvAddKeyword = tvAddKeyword;
    this.tvAddReplyContent = tvAddReplyContent;
    this.tvOk = tvOk;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is added to
   * root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddReplayKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddReplayKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddReplayKeywordBinding>inflateInternal(inflater, R.layout.activity_add_replay_keyword, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so root layout parameters come from the layout
   * alone, as setContentView expects.
   */
  @NonNull
  public static ActivityAddReplayKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddReplayKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddReplayKeywordBinding>inflateInternal(inflater, R.layout.activity_add_replay_keyword, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again; the view must be
   * that layout's root.
   */
  public static ActivityAddReplayKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReplayKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddReplayKeywordBinding)bind(component, view, R.layout.activity_add_replay_keyword);
  }
}
