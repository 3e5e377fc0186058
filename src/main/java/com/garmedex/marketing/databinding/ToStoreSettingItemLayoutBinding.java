/*
 * Inflates or binds the to_store_setting_item_layout resource into a data-binding object. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one, which makes the actual inflateInternal or bind call.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public abstract class ToStoreSettingItemLayoutBinding extends ViewDataBinding {
  protected ToStoreSettingItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ToStoreSettingItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToStoreSettingItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.to_store_setting_item_layout, root, attachToRoot, component);
  }

  public static ToStoreSettingItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToStoreSettingItemLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false inflates the view detached, without parent layout
    // parameters.
    return ViewDataBinding.<ToStoreSettingItemLayoutBinding>inflateInternal(inflater, R.layout.to_store_setting_item_layout, null, false, component);
  }

  public static ToStoreSettingItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToStoreSettingItemLayoutBinding bind(View view, Object component) {
    // The cast relies on view having come from to_store_setting_item_layout, whose layout id is
    // passed to bind.
    return (ToStoreSettingItemLayoutBinding)bind(component, view, R.layout.to_store_setting_item_layout);
  }
}
