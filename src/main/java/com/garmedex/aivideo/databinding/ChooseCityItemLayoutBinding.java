/*
 * Typed references to the city name text and the divider of the choose_city_item_layout resource.
 * Static methods either inflate that resource or wrap an existing tree built from it. Each path
 * ends in the data binding library, which creates the concrete subclass and passes both views to
 * the protected constructor, where they are stored in final fields.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ChooseCityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityName;

  /**
   * Declared as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line;

  /**
   * The two views differ in type, so a wrong order fails to compile.
   */
  protected ChooseCityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityName, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.line = line;
  }

  @NonNull
  public static ChooseCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<ChooseCityItemLayoutBinding>inflateInternal(inflater, R.layout.choose_city_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached and without container layout params.
    return ViewDataBinding.<ChooseCityItemLayoutBinding>inflateInternal(inflater, R.layout.choose_city_item_layout, null, false, component);
  }

  public static ChooseCityItemLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseCityItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding for this layout id to this type.
    return (ChooseCityItemLayoutBinding)bind(component, view, R.layout.choose_city_item_layout);
  }
}
