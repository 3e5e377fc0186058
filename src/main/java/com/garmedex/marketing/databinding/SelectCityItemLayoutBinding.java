/*
 * Exposes the three views of the selected-city item layout, a cancel image, a ConstraintLayout and
 * a name label, as typed fields. It has static factories that inflate
 * R.layout.select_city_item_layout or bind an existing view of it. Every overload without a
 * component fills in DataBindingUtil.getDefaultComponent() before the library call.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

/**
 * Abstract, so instances come from a subclass or from the static factories, which return the
 * library's binding for this layout.
 */
public abstract class SelectCityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView citySelectCancelBtn;

  @NonNull
  public final ConstraintLayout selectCityLayout1;

  @NonNull
  public final TextView selectCityName;

  /**
   * The superclass records component, root and observed-field count first. The three views are
   * then fixed in final fields for the life of the binding.
   */
  protected SelectCityItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView citySelectCancelBtn, ConstraintLayout selectCityLayout1,
      TextView selectCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citySelectCancelBtn = citySelectCancelBtn;
    this.selectCityLayout1 = selectCityLayout1;
    this.selectCityName = selectCityName;
  }

  @NonNull
  public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component from DataBindingUtil, which stays null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The new view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<SelectCityItemLayoutBinding>inflateInternal(inflater, R.layout.select_city_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a new, detached view tree each call. The caller must add binding.getRoot() to a
    // parent to show it.
    return ViewDataBinding.<SelectCityItemLayoutBinding>inflateInternal(inflater, R.layout.select_city_item_layout, null, false, component);
  }

  public static SelectCityItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectCityItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from select_city_item_layout. Any other binding
    // type throws ClassCastException.
    return (SelectCityItemLayoutBinding)bind(component, view, R.layout.select_city_item_layout);
  }
}
