/*
 * Holds typed references to the twelve views of the all-case item layout and offers static entry
 * points that either inflate that layout or attach to an already inflated root. Every entry point
 * without a component argument fetches DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one. That overload calls into ViewDataBinding with
 * R.layout.p_p_h_t_all_case_item_layout. The view fields are final and filled once by the
 * protected constructor, so callers read them but cannot reassign them.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class PPHTAllCaseItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView clickValue;

  @NonNull
  public final TextView clueNum;

  @NonNull
  public final TextView clueValue;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as plain View rather than a widget subclass, so only base View methods such as
   * setVisibility are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView turnNum;

  @NonNull
  public final TextView turnValue;

  /**
   * Views arrive positionally after the three ViewDataBinding arguments, and eleven of them share
   * the TextView type, so swapping two arguments still compiles but wires fields to the wrong
   * views.
   */
  protected PPHTAllCaseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickNum, TextView clickValue, TextView clueNum, TextView clueValue, TextView company,
      ImageView cover, View line, TextView name, TextView price, TextView priceValue,
      TextView turnNum, TextView turnValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickNum = clickNum;
    this.clickValue = clickValue;
    this.clueNum = clueNum;
    this.clueValue = clueValue;
    this.company = company;
    this.cover = cover;
    this.line = line;
    this.name = name;
    this.price = price;
    this.priceValue = priceValue;
    this.turnNum = turnNum;
    this.turnValue = turnValue;
  }

  @NonNull
  public static PPHTAllCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent as root with attachToRoot false: the parent supplies layout
    // params for the item's root view without adding it, and attaching stays with the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTAllCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTAllCaseItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_all_case_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PPHTAllCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML width and height are not turned into layout params, so
    // prefer the root-taking overload whenever a parent exists.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTAllCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTAllCaseItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_all_case_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated p_p_h_t_all_case_item_layout, and the binding found
   * for it is cast to this class.
   */
  public static PPHTAllCaseItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTAllCaseItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTAllCaseItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_all_case_item_layout);
  }
}
