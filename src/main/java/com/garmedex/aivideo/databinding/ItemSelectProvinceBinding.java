/*
 * Gives typed access to the province name text view and an indicator view of the
 * item_select_province layout, kept in final fields that the protected constructor sets once.
 * Callers inflate the layout through the overloads, all of which end in
 * ViewDataBinding.inflateInternal with this layout id, or wrap an existing view from it with bind.
 * Each form without a component argument passes DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSelectProvinceBinding extends ViewDataBinding {
  @NonNull
  public final TextView provinceName;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackground are available
   * without a cast.
   */
  @NonNull
  public final View viewIndicator;

  protected ItemSelectProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView provinceName, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceName = provinceName;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the returned view is not yet
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectProvinceBinding>inflateInternal(inflater, R.layout.item_select_province, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectProvinceBinding>inflateInternal(inflater, R.layout.item_select_province, null, false, component);
  }

  public static ItemSelectProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectProvinceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectProvinceBinding)bind(component, view, R.layout.item_select_province);
  }
}
