/*
 * Exposes the shooting-teaching list layout's loading view, SmartRefreshLayout and RecyclerView as
 * final fields, and builds bindings for R.layout.fragment_shooting_teaching_list_layout. The
 * inflate and bind overloads without a component look up DataBindingUtil's default component. They
 * pass it to the deprecated overloads, which call ViewDataBinding to inflate or attach.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public abstract class FragmentShootingTeachingListLayoutBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so code using it sees only View methods.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView shootingTeachingList;

  /**
   * The arguments are stored unchanged. Protected access means only a subclass or code in this
   * package can construct the binding.
   */
  protected FragmentShootingTeachingListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, SmartRefreshLayout refreshLayout,
      RecyclerView shootingTeachingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.shootingTeachingList = shootingTeachingList;
  }

  @NonNull
  public static FragmentShootingTeachingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default was set, and the deprecated overload
    // accepts that as @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShootingTeachingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShootingTeachingListLayoutBinding>inflateInternal(inflater, R.layout.fragment_shooting_teaching_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShootingTeachingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShootingTeachingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<FragmentShootingTeachingListLayoutBinding>inflateInternal(inflater, R.layout.fragment_shooting_teaching_list_layout, null, false, component);
  }

  public static FragmentShootingTeachingListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShootingTeachingListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Chooses the binding by this layout id for a view that is already in a hierarchy.
    return (FragmentShootingTeachingListLayoutBinding)bind(component, view, R.layout.fragment_shooting_teaching_list_layout);
  }
}
