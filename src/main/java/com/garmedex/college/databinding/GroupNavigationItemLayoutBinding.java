/*
 * Binding type for group_navigation_item_layout that exposes no views by id, so it serves to
 * inflate the layout through data binding or to wrap a root that is already inflated. Every entry
 * point funnels into ViewDataBinding with R.layout.group_navigation_item_layout. The overloads
 * without a component argument first fetch DataBindingUtil's default component, which is null
 * unless one was set.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class GroupNavigationItemLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view fields to assign.
   */
  protected GroupNavigationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GroupNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and with false root only supplies
    // layout params.
    return ViewDataBinding.<GroupNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.group_navigation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GroupNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.group_navigation_item_layout, null, false, component);
  }

  public static GroupNavigationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupNavigationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupNavigationItemLayoutBinding)bind(component, view, R.layout.group_navigation_item_layout);
  }
}
