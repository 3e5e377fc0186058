/*
 * Binds item_active_list_item and gives typed access to its three AppCompatTextView children,
 * tvActiveStatus, tvDealer and tvPublish, which are final fields that the protected constructor
 * sets once. A caller gets an instance either by inflating the layout, optionally under a parent,
 * or by binding an existing root view. The overloads with no component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding with R.layout.item_active_list_item.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ItemActiveListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvActiveStatus;

  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvPublish;

  /**
   * Only a subclass can call this, and it must pass the three views in the order status, dealer,
   * publish, since they share one type and a swap would still compile.
   */
  protected ItemActiveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvActiveStatus, AppCompatTextView tvDealer, AppCompatTextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActiveStatus = tvActiveStatus;
    this.tvDealer = tvDealer;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static ItemActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActiveListItemBinding>inflateInternal(inflater, R.layout.item_active_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActiveListItemBinding>inflateInternal(inflater, R.layout.item_active_list_item, null, false, component);
  }

  public static ItemActiveListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActiveListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActiveListItemBinding)bind(component, view, R.layout.item_active_list_item);
  }
}
