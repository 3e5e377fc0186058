/*
 * Wraps the shoot_interior_layout resource, whose only referenced view is the itemList recycler
 * view, and offers static factories that inflate the layout or bind an inflated view. Overloads
 * without a component take the default from DataBindingUtil and forward to the deprecated ones.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;

public abstract class ShootInteriorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  /**
   * Keeps the single itemList reference final, so it stays tied to the view this binding was built
   * with.
   */
  protected ShootInteriorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  @NonNull
  public static ShootInteriorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShootInteriorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShootInteriorLayoutBinding>inflateInternal(inflater, R.layout.shoot_interior_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShootInteriorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShootInteriorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout parameters come from a container.
    return ViewDataBinding.<ShootInteriorLayoutBinding>inflateInternal(inflater, R.layout.shoot_interior_layout, null, false, component);
  }

  public static ShootInteriorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShootInteriorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type returned by ViewDataBinding.bind for this layout.
    return (ShootInteriorLayoutBinding)bind(component, view, R.layout.shoot_interior_layout);
  }
}
