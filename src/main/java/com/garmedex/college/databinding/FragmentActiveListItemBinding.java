/*
 * Gives typed access to the views of fragment_active_list_item: a top LinearLayout, a plain
 * loading view, a SmartRefreshLayout, a RecyclerView and three AppCompatTextViews. Instances come
 * from the inflate overloads, which build the view tree, or from bind, which adopts an inflated
 * root. The short overloads supply DataBindingUtil's default component to the deprecated ones. All
 * fields are final, so a binding never switches to other views after construction.
 */
package com.garmedex.college.databinding;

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

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentActiveListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTop;

  /**
   * Typed only as View, so callers can use generic View operations on it without a cast.
   */
  @NonNull
  public final View loading;

  /**
   * A SmartRefreshLayout from the scwang smart refresh library, kept separate from rvList.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvActiveStatus;

  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvPublish;

  /**
   * A subclass must keep this parameter order. The three text views share one type, so a swapped
   * argument would still compile.
   */
  protected FragmentActiveListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTop, View loading, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, AppCompatTextView tvActiveStatus, AppCompatTextView tvDealer,
      AppCompatTextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvActiveStatus = tvActiveStatus;
    this.tvDealer = tvDealer;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static FragmentActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed. With attachToParent true the root joins parent; with false it only
    // borrows parent's layout parameters.
    return ViewDataBinding.<FragmentActiveListItemBinding>inflateInternal(inflater, R.layout.fragment_active_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentActiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached.
    return ViewDataBinding.<FragmentActiveListItemBinding>inflateInternal(inflater, R.layout.fragment_active_list_item, null, false, component);
  }

  public static FragmentActiveListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_active_list_item.
    return (FragmentActiveListItemBinding)bind(component, view, R.layout.fragment_active_list_item);
  }
}
