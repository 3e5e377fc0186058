/*
 * Holds direct references to the views of the fragment_msg_retention_analysis_layout resource: a
 * loading view, a SmartRefreshLayout, a ScrollEnableRecyclerView, a LinearLayout and thirteen
 * AppCompatTextView fields. Callers get an instance only through the static inflate or bind
 * methods. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated Object-typed twin, and only those twins hand the layout id to ViewDataBinding. A
 * subclass finds the views and passes them to the protected constructor, which stores each one
 * once in a final field, so the references never change for the life of the binding.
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

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.ScrollEnableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so that view lookup and rebinding logic live in a subclass; this type fixes only the
 * set of fields and the factory entry points.
 */
public abstract class FragmentMsgRetentionAnalysisLayoutBinding extends ViewDataBinding {
  /**
   * Every field is final and marked non-null because the constructor assigns each one exactly
   * once, so readers do not null-check them.
   */
  @NonNull
  public final LinearLayout llPplkChildMenu;

  @NonNull
  public final View loading;

  @NonNull
  public final ScrollEnableRecyclerView rankListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tv30day;

  @NonNull
  public final AppCompatTextView tv7day;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvHighPotentialChat;

  @NonNull
  public final AppCompatTextView tvLastMonth;

  @NonNull
  public final AppCompatTextView tvLastWeek;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvNormalLeave;

  @NonNull
  public final AppCompatTextView tvPplkAll;

  @NonNull
  public final AppCompatTextView tvPplkLeave;

  @NonNull
  public final AppCompatTextView tvPrivateMessageIntelligentReply;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Argument order is set by this signature, not by where a view sits in the layout. Thirteen
   * parameters share the AppCompatTextView type, so a subclass that swaps two of them still
   * compiles and silently wires the wrong view to a field.
   */
  protected FragmentMsgRetentionAnalysisLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPplkChildMenu, View loading,
      ScrollEnableRecyclerView rankListView, SmartRefreshLayout refreshLayout,
      AppCompatTextView tv30day, AppCompatTextView tv7day, AppCompatTextView tvAll,
      AppCompatTextView tvHighPotentialChat, AppCompatTextView tvLastMonth,
      AppCompatTextView tvLastWeek, AppCompatTextView tvMonth, AppCompatTextView tvNormalLeave,
      AppCompatTextView tvPplkAll, AppCompatTextView tvPplkLeave,
      AppCompatTextView tvPrivateMessageIntelligentReply, AppCompatTextView tvTotal,
      AppCompatTextView tvWeek) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPplkChildMenu = llPplkChildMenu;
    this.loading = loading;
    this.rankListView = rankListView;
    this.refreshLayout = refreshLayout;
    this.tv30day = tv30day;
    this.tv7day = tv7day;
    this.tvAll = tvAll;
    this.tvHighPotentialChat = tvHighPotentialChat;
    this.tvLastMonth = tvLastMonth;
    this.tvLastWeek = tvLastWeek;
    this.tvMonth = tvMonth;
    this.tvNormalLeave = tvNormalLeave;
    this.tvPplkAll = tvPplkAll;
    this.tvPplkLeave = tvPplkLeave;
    this.tvPrivateMessageIntelligentReply = tvPrivateMessageIntelligentReply;
    this.tvTotal = tvTotal;
    this.tvWeek = tvWeek;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the new tree to root; with false, root only
   * supplies layout parameters and the tree stays detached.
   */
  @NonNull
  public static FragmentMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding built for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentMsgRetentionAnalysisLayoutBinding>inflateInternal(inflater, R.layout.fragment_msg_retention_analysis_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned tree is unattached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false is the parentless form of the four-argument call.
    return ViewDataBinding.<FragmentMsgRetentionAnalysisLayoutBinding>inflateInternal(inflater, R.layout.fragment_msg_retention_analysis_layout, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from this layout, instead of inflating a
   * second copy.
   */
  public static FragmentMsgRetentionAnalysisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMsgRetentionAnalysisLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_msg_retention_analysis_layout; the layout id
    // lets the base class choose the binding class that matches it.
    return (FragmentMsgRetentionAnalysisLayoutBinding)bind(component, view, R.layout.fragment_msg_retention_analysis_layout);
  }
}
