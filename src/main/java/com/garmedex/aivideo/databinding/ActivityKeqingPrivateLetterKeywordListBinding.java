/*
 * Holds typed references to the views of the activity_keqing_private_letter_keyword_list layout.
 * These are a toolbar, a ConstraintLayout with two image views, several text views, a
 * SmartRefreshLayout, a RecyclerView, and plain View fields for loading and a mask. Unlike the
 * other two abstract bindings in this package, it declares no included layouts, so every field is
 * an ordinary view. The inflate overloads and bind supply DataBindingUtil's default component in
 * their shorter forms, then delegate to the versions that name this layout resource.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityKeqingPrivateLetterKeywordListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStrategyType;

  @NonNull
  public final AppCompatImageView ivIconType;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * loading and viewMask are typed only as View; no widget type is assumed for them.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvAddReplayRule;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvReplyRules;

  @NonNull
  public final AppCompatTextView tvSevenLeaveInfoCount;

  @NonNull
  public final AppCompatTextView tvSevenReplayCount;

  @NonNull
  public final AppCompatTextView tvTagTitle;

  @NonNull
  public final View viewMask;

  /**
   * Six AppCompatTextView arguments and two plain View arguments share types. Reordering them
   * would still compile but store the wrong views, so the order must match the assignments below.
   */
  protected ActivityKeqingPrivateLetterKeywordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStrategyType, AppCompatImageView ivIconType,
      AppCompatImageView ivSwitch, View loading, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, LanroRexToolBar toolbar, AppCompatTextView tvAddReplayRule,
      AppCompatTextView tvDesc, AppCompatTextView tvReplyRules,
      AppCompatTextView tvSevenLeaveInfoCount, AppCompatTextView tvSevenReplayCount,
      AppCompatTextView tvTagTitle, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStrategyType = clStrategyType;
    this.ivIconType = ivIconType;
    this.ivSwitch = ivSwitch;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvAddReplayRule = tvAddReplayRule;
    this.tvDesc = tvDesc;
    this.tvReplyRules = tvReplyRules;
    this.tvSevenLeaveInfoCount = tvSevenLeaveInfoCount;
    this.tvSevenReplayCount = tvSevenReplayCount;
    this.tvTagTitle = tvTagTitle;
    this.viewMask = viewMask;
  }

  @NonNull
  public static ActivityKeqingPrivateLetterKeywordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeqingPrivateLetterKeywordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout params, and the caller attaches the view.
    return ViewDataBinding.<ActivityKeqingPrivateLetterKeywordListBinding>inflateInternal(inflater, R.layout.activity_keqing_private_letter_keyword_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeqingPrivateLetterKeywordListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeqingPrivateLetterKeywordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root view gets no layout params from one.
    return ViewDataBinding.<ActivityKeqingPrivateLetterKeywordListBinding>inflateInternal(inflater, R.layout.activity_keqing_private_letter_keyword_list, null, false, component);
  }

  /**
   * Use this on a view already inflated from this layout; the cast in the two-argument overload
   * assumes the binding found for it is this type.
   */
  public static ActivityKeqingPrivateLetterKeywordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeqingPrivateLetterKeywordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityKeqingPrivateLetterKeywordListBinding)bind(component, view, R.layout.activity_keqing_private_letter_keyword_list);
  }
}
