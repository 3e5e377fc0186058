/*
 * Exposes the two views of the operation city item layout, a province name label and a select
 * button image, as typed fields. It offers factories that inflate
 * R.layout.operation_city_item_layout or bind an existing view of it. The short overloads fill in
 * DataBindingUtil.getDefaultComponent(), then hand off to the deprecated overloads that make the
 * library call.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

/**
 * Abstract, so the views reach these fields only through a subclass calling the protected
 * constructor.
 */
public abstract class OperationCityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView provinceName;

  @NonNull
  public final ImageView selectBtn;

  /**
   * Stores the two views after the superclass has recorded the component, root and observed-field
   * count.
   */
  protected OperationCityItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView provinceName, ImageView selectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceName = provinceName;
    this.selectBtn = selectBtn;
  }

  @NonNull
  public static OperationCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OperationCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<OperationCityItemLayoutBinding>inflateInternal(inflater, R.layout.operation_city_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OperationCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OperationCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Each call inflates a new view tree and returns a new binding for it.
    return ViewDataBinding.<OperationCityItemLayoutBinding>inflateInternal(inflater, R.layout.operation_city_item_layout, null, false, component);
  }

  public static OperationCityItemLayoutBinding bind(@NonNull View view) {
    // Looks up the binding through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OperationCityItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Holds only when view is the root of operation_city_item_layout. A binding of another type
    // throws ClassCastException on the cast.
    return (OperationCityItemLayoutBinding)bind(component, view, R.layout.operation_city_item_layout);
  }
}
