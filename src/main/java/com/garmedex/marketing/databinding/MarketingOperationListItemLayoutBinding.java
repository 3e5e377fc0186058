/*
 * Exposes five views of the marketing operation list item layout, including a HeadView, as typed
 * fields. Its static factories inflate R.layout.marketing_operation_list_item_layout or bind an
 * existing view of it. Calls without a component are routed to the deprecated Object-component
 * overloads with DataBindingUtil.getDefaultComponent(), and those overloads do the library call.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.HeadView;
import com.garmedex.marketing.R;

/**
 * Abstract, so only a subclass can fill these fields, through the protected constructor.
 */
public abstract class MarketingOperationListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView isFans;

  @NonNull
  public final TextView isSend;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userName;

  /**
   * The superclass call must come first. The views are then kept in final fields in the order the
   * subclass passes them.
   */
  protected MarketingOperationListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView isFans, TextView isSend, HeadView userHead,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.isFans = isFans;
    this.isSend = isSend;
    this.userHead = userHead;
    this.userName = userName;
  }

  @NonNull
  public static MarketingOperationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component from DataBindingUtil, so callers that do not use custom binding
    // adapters can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MarketingOperationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a fresh binding each call. When attachToRoot is false, the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<MarketingOperationListItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_operation_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingOperationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MarketingOperationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters in the layout's root are not resolved against one
    // until the view is added somewhere.
    return ViewDataBinding.<MarketingOperationListItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_operation_list_item_layout, null, false, component);
  }

  public static MarketingOperationListItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MarketingOperationListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if view was inflated from marketing_operation_list_item_layout. A
    // binding for another layout throws ClassCastException here.
    return (MarketingOperationListItemLayoutBinding)bind(component, view, R.layout.marketing_operation_list_item_layout);
  }
}
