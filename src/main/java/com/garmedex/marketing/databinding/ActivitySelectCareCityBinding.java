/*
 * Gives typed access to the two views of the care-city selection layout, activityBack and
 * fragment. The binding is created either by inflating R.layout.activity_select_care_city or by
 * binding a view that is already inflated.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public abstract class ActivitySelectCareCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Only the two views are passed in; the superclass keeps the root and the local field count.
   */
  protected ActivitySelectCareCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivitySelectCareCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCareCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCareCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectCareCityBinding)ViewDataBinding.<ActivitySelectCareCityBinding>inflateInternal(inflater, R.layout.activity_select_care_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCareCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and attachToRoot false.
    return (ActivitySelectCareCityBinding)ViewDataBinding.<ActivitySelectCareCityBinding>inflateInternal(inflater, R.layout.activity_select_care_city, null, false, component);
  }

  @NonNull
  public static ActivitySelectCareCityBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout; fills in the default component and leaves the work
    // to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCareCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectCareCityBinding)bind(component, view, R.layout.activity_select_care_city);
  }
}
