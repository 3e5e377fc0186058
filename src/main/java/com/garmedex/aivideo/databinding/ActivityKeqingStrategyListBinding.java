/*
 * Gives typed, final access to the views of the activity_keqing_strategy_list layout: a toolbar, a
 * strategy header with type, switch and sort icons, a pull-to-refresh list, count labels, a
 * keyword-reply row, a loading view and a mask. Callers get an instance from inflate or bind. Both
 * route through ViewDataBinding, which builds the concrete subclass and passes every view to the
 * protected constructor. The class declares no variables, so its role here is holding view
 * references.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public abstract class ActivityKeqingStrategyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStrategyType;

  @NonNull
  public final AppCompatImageView ivStrategySort;

  @NonNull
  public final AppCompatImageView ivStrategySwitch;

  @NonNull
  public final AppCompatImageView ivStrategyType;

  @NonNull
  public final LinearLayout llPrivateLetterKeywordReply;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvPrivateLetterKeywordReply;

  @NonNull
  public final AppCompatTextView tvReplayStrategy;

  @NonNull
  public final AppCompatTextView tvSevenLeaveInfoCount;

  @NonNull
  public final AppCompatTextView tvSevenReplayCount;

  @NonNull
  public final AppCompatTextView tvStrategyDesc;

  @NonNull
  public final AppCompatTextView tvStrategyTitle;

  @NonNull
  public final View viewMask;

  /**
   * The concrete subclass pulls each view out of the inflated tree and hands them over in this
   * fixed order. _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
   */
  protected ActivityKeqingStrategyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStrategyType, AppCompatImageView ivStrategySort,
      AppCompatImageView ivStrategySwitch, AppCompatImageView ivStrategyType,
      LinearLayout llPrivateLetterKeywordReply, View loading, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, LanroRexToolBar toolbar, AppCompatTextView tvPrivateLetterKeywordReply,
      AppCompatTextView tvReplayStrategy, AppCompatTextView tvSevenLeaveInfoCount,
      AppCompatTextView tvSevenReplayCount, AppCompatTextView tvStrategyDesc,
      AppCompatTextView tvStrategyTitle, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStrategyType = clStrategyType;
    this.ivStrategySort = ivStrategySort;
    this.ivStrategySwitch = ivStrategySwitch;
    this.ivStrategyType = ivStrategyType;
    this.llPrivateLetterKeywordReply = llPrivateLetterKeywordReply;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvPrivateLetterKeywordReply = tvPrivateLetterKeywordReply;
    this.tvReplayStrategy = tvReplayStrategy;
    this.tvSevenLeaveInfoCount = tvSevenLeaveInfoCount;
    this.tvSevenReplayCount = tvSevenReplayCount;
    this.tvStrategyDesc = tvStrategyDesc;
    this.tvStrategyTitle = tvStrategyTitle;
    this.viewMask = viewMask;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil so callers need not pass one; the
   * four-argument form handles attachToRoot.
   */
  @NonNull
  public static ActivityKeqingStrategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeqingStrategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attachToRoot, as
    // LayoutInflater does, and returns the binding tied to the new root view.
    return ViewDataBinding.<ActivityKeqingStrategyListBinding>inflateInternal(inflater, R.layout.activity_keqing_strategy_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeqingStrategyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeqingStrategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, so the caller must
    // place it itself, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityKeqingStrategyListBinding>inflateInternal(inflater, R.layout.activity_keqing_strategy_list, null, false, component);
  }

  public static ActivityKeqingStrategyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeqingStrategyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast holds because
    // ViewDataBinding.bind returns the binding type tied to that layout id.
    return (ActivityKeqingStrategyListBinding)bind(component, view, R.layout.activity_keqing_strategy_list);
  }
}
