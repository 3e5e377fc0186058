/*
 * Holds typed references to a list layout made of a SmartRefreshLayout pull-to-refresh container,
 * a RecyclerView and a text view. Instances come only from the static inflate and bind methods,
 * which name the fragment_list_data layout to the data binding runtime. The overloads without a
 * component fill in the default one from DataBindingUtil and forward.
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentListDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each view argument is stored in a final field, so the references stay fixed for the life of
   * the binding. The first three arguments go to the base class.
   */
  protected FragmentListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set a default component,
    // and the runtime accepts null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListDataBinding>inflateInternal(inflater, R.layout.fragment_list_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view without parent layout parameters,
    // so the caller must add it to a container.
    return ViewDataBinding.<FragmentListDataBinding>inflateInternal(inflater, R.layout.fragment_list_data, null, false, component);
  }

  public static FragmentListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // This path wraps an existing view instead of inflating one. Unlike inflate, the result
    // carries no non-null annotation.
    return (FragmentListDataBinding)bind(component, view, R.layout.fragment_list_data);
  }
}
