/*
 * Holds typed references to the contest-list RecyclerView, a loading view and a SmartRefreshLayout
 * of fragment_contest. It provides static factories that inflate that layout or bind a view
 * already built from it. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward, so every path ends in either inflateInternal or the base bind
 * with this layout's id.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentContestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contestList;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass supplies the views it found in the layout. Because the fields are final, they
   * cannot be swapped later.
   */
  protected FragmentContestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contestList, View loading, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contestList = contestList;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestBinding>inflateInternal(inflater, R.layout.fragment_contest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root is detached until the caller places
    // it.
    return ViewDataBinding.<FragmentContestBinding>inflateInternal(inflater, R.layout.fragment_contest, null, false, component);
  }

  public static FragmentContestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_contest.
    return (FragmentContestBinding)bind(component, view, R.layout.fragment_contest);
  }
}
