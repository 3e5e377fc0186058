/*
 * Holds final references to the carView, learn and selectText views of the shoot_exterior_layout
 * resource and offers static factories that inflate that layout or wrap an existing view from it.
 * Overloads without a component fetch the default component from DataBindingUtil and forward to
 * the deprecated ones.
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
import com.garmedex.aivideo.view.carView.CarView;

public abstract class ShootExteriorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CarView carView;

  @NonNull
  public final TextView learn;

  @NonNull
  public final TextView selectText;

  /**
   * Fields are set once here; _localFieldCount is the count of observable fields the base class
   * watches.
   */
  protected ShootExteriorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarView carView, TextView learn, TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carView = carView;
    this.learn = learn;
    this.selectText = selectText;
  }

  @NonNull
  public static ShootExteriorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root serves only as the source of layout parameters; with true, the
    // inflated view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShootExteriorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShootExteriorLayoutBinding>inflateInternal(inflater, R.layout.shoot_exterior_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShootExteriorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShootExteriorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ShootExteriorLayoutBinding>inflateInternal(inflater, R.layout.shoot_exterior_layout, null, false, component);
  }

  public static ShootExteriorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShootExteriorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result of ViewDataBinding.bind; the view must have been inflated from
    // shoot_exterior_layout.
    return (ShootExteriorLayoutBinding)bind(component, view, R.layout.shoot_exterior_layout);
  }
}
