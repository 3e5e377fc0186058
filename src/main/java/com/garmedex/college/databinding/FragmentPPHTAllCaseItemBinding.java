/*
 * Exposes the loading view, list and refresh container of one item layout as final fields. The
 * inflate overloads all reach inflateInternal with the same layout resource. The bind overloads
 * attach to a view that was already inflated from it, and overloads without a component use the
 * DataBindingUtil default.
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

public abstract class FragmentPPHTAllCaseItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only generic calls such as visibility changes work on it without a
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three views are stored as given; nothing here checks them, so the subclass must pass them
   * in this parameter order.
   */
  protected FragmentPPHTAllCaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPPHTAllCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means no parent layout params, and attachToRoot then has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTAllCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPPHTAllCaseItemBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_all_case_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTAllCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTAllCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree that the caller must place in a container.
    return ViewDataBinding.<FragmentPPHTAllCaseItemBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_all_case_item, null, false, component);
  }

  public static FragmentPPHTAllCaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTAllCaseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from this same layout resource; the result is cast to this
    // type.
    return (FragmentPPHTAllCaseItemBinding)bind(component, view, R.layout.fragment_p_p_h_t_all_case_item);
  }
}
