/*
 * Exposes three labels of the care-city selection item layout as typed fields. It provides
 * factories that inflate R.layout.select_care_city_item_layout or bind an existing view of it.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated Object-component overloads, which make the library call.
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

import com.garmedex.marketing.R;

/**
 * Abstract, so a subclass must pass the three views through the protected constructor.
 */
public abstract class SelectCareCityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView numTvGone;

  @NonNull
  public final TextView provinceName;

  /**
   * The superclass call comes first, then the views are kept in final fields. Because all three
   * are TextViews, passing them in the wrong order would not be caught by the compiler.
   */
  protected SelectCareCityItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView numTv, TextView numTvGone, TextView provinceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numTv = numTv;
    this.numTvGone = numTvGone;
    this.provinceName = provinceName;
  }

  @NonNull
  public static SelectCareCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectCareCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root view is not in root yet and must be added by the
    // caller.
    return ViewDataBinding.<SelectCareCityItemLayoutBinding>inflateInternal(inflater, R.layout.select_care_city_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCareCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectCareCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree, so the layout parameters of its root are not resolved until it is
    // added to a parent.
    return ViewDataBinding.<SelectCareCityItemLayoutBinding>inflateInternal(inflater, R.layout.select_care_city_item_layout, null, false, component);
  }

  public static SelectCareCityItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component for the lookup, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectCareCityItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to come from select_care_city_item_layout. A binding for another layout throws
    // ClassCastException.
    return (SelectCareCityItemLayoutBinding)bind(component, view, R.layout.select_care_city_item_layout);
  }
}
