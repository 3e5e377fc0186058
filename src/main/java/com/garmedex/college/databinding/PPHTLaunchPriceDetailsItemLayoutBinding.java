/*
 * Holds final references to the nine views of the launch price-details item layout: eight text
 * views plus one ConstraintLayout field. It supplies static factories that inflate
 * R.layout.p_p_h_t_launch_price_details_item_layout or bind an existing root of it. The
 * component-free factories read DataBindingUtil's default component and call the deprecated
 * overloads, which pass the fixed layout id to ViewDataBinding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class PPHTLaunchPriceDetailsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataValue;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView douyinPay;

  @NonNull
  public final TextView douyinPayValue;

  @NonNull
  public final TextView kuaishouPay;

  @NonNull
  public final TextView kuaishouPayValue;

  /**
   * This is a separate accessor from getRoot(), which returns a plain View; this field gives
   * ConstraintLayout-typed access to the view it is bound to.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView totalPayValue;

  /**
   * Nine views arrive positionally after the three ViewDataBinding arguments, and eight of them
   * are TextView, so a swapped pair compiles and silently crosses fields.
   */
  protected PPHTLaunchPriceDetailsItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dataValue, TextView date, TextView douyinPay,
      TextView douyinPayValue, TextView kuaishouPay, TextView kuaishouPayValue,
      ConstraintLayout rootView, TextView totalPay, TextView totalPayValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataValue = dataValue;
    this.date = date;
    this.douyinPay = douyinPay;
    this.douyinPayValue = douyinPayValue;
    this.kuaishouPay = kuaishouPay;
    this.kuaishouPayValue = kuaishouPayValue;
    this.rootView = rootView;
    this.totalPay = totalPay;
    this.totalPayValue = totalPayValue;
  }

  @NonNull
  public static PPHTLaunchPriceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the item root keep its XML size as layout params. With attachToRoot
    // false the caller, typically a list parent, adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTLaunchPriceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTLaunchPriceDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_launch_price_details_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PPHTLaunchPriceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent, so the root's XML layout params are not applied until a
    // parent attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTLaunchPriceDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTLaunchPriceDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_launch_price_details_item_layout, null, false, component);
  }

  public static PPHTLaunchPriceDetailsItemLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must come from the price-details item layout,
    // because the found binding is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTLaunchPriceDetailsItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTLaunchPriceDetailsItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_launch_price_details_item_layout);
  }
}
