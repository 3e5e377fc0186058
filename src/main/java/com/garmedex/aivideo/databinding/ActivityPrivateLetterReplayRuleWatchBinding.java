/*
 * Binds the activity_private_letter_replay_rule_watch layout and exposes nine of its views: an
 * operation row, a loading view, a SmartRefreshLayout, two RecyclerViews, a toolbar and three text
 * actions. There is no bindable variable, so callers work only through the public view fields. The
 * layout is obtained by inflating it or by binding an existing root, and each short factory adds
 * DataBindingUtil's default component before delegating to its deprecated overload.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPrivateLetterReplayRuleWatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOperation;

  /**
   * Declared as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View loading;

  /**
   * Refresh container from the SmartRefreshLayout library that wraps part of the screen.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Two separate lists; filling or clearing one has no effect on the other.
   */
  @NonNull
  public final RecyclerView rvKeywordList;

  @NonNull
  public final RecyclerView rvReplayContentList;

  @NonNull
  public final LanroRexToolBar toolbar;

  /**
   * These three text views share one type, so the field name is the only thing that tells them
   * apart when wiring click handlers.
   */
  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvOpen;

  /**
   * Arguments are stored in the same order as the fields, and because the two RecyclerViews and
   * the three text views share types, swapping any of them would still compile but bind the wrong
   * view.
   */
  protected ActivityPrivateLetterReplayRuleWatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOperation, View loading,
      SmartRefreshLayout refreshLayout, RecyclerView rvKeywordList,
      RecyclerView rvReplayContentList, LanroRexToolBar toolbar, AppCompatTextView tvClose,
      AppCompatTextView tvEdit, AppCompatTextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOperation = llOperation;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvKeywordList = rvKeywordList;
    this.rvReplayContentList = rvReplayContentList;
    this.toolbar = toolbar;
    this.tvClose = tvClose;
    this.tvEdit = tvEdit;
    this.tvOpen = tvOpen;
  }

  /**
   * Default-component entry point for inflating with a chosen parent and attach flag.
   */
  @NonNull
  public static ActivityPrivateLetterReplayRuleWatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivateLetterReplayRuleWatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivateLetterReplayRuleWatchBinding>inflateInternal(inflater, R.layout.activity_private_letter_replay_rule_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateLetterReplayRuleWatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the caller decides where the detached root goes.
   */
  @Deprecated
  @NonNull
  public static ActivityPrivateLetterReplayRuleWatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivateLetterReplayRuleWatchBinding>inflateInternal(inflater, R.layout.activity_private_letter_replay_rule_watch, null, false, component);
  }

  public static ActivityPrivateLetterReplayRuleWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by layout id and casts it, so the view must come from this layout.
   */
  @Deprecated
  public static ActivityPrivateLetterReplayRuleWatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPrivateLetterReplayRuleWatchBinding)bind(component, view, R.layout.activity_private_letter_replay_rule_watch);
  }
}
