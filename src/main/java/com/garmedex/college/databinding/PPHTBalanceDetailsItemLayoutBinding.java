package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

/**
 * Holds the date, platformName and priceValue views of p_p_h_t_balance_details_item_layout. Obtain
 * instances through inflate or bind.
 */
public abstract class PPHTBalanceDetailsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView priceValue;

  /**
   * All three view parameters are TextViews, so a reordered call compiles but puts the date text
   * in the wrong view.
   */
  protected PPHTBalanceDetailsItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView platformName, TextView priceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.platformName = platformName;
    this.priceValue = priceValue;
  }

  /**
   * Passes the default component, which stays null unless DataBindingUtil.setDefaultComponent was
   * called first.
   */
  @NonNull
  public static PPHTBalanceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTBalanceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTBalanceDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_balance_details_item_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout parameters until it is added to a container.
   */
  @NonNull
  public static PPHTBalanceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTBalanceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTBalanceDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_balance_details_item_layout, null, false, component);
  }

  /**
   * The view must be the root of p_p_h_t_balance_details_item_layout.
   */
  public static PPHTBalanceDetailsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTBalanceDetailsItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTBalanceDetailsItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_balance_details_item_layout);
  }
}
