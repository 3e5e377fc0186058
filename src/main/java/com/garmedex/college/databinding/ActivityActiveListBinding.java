/*
 * Wraps activity_active_list, whose only referenced view is a FrameLayout named fragment, and
 * provides static methods that inflate the layout or bind to an existing inflation. Each
 * convenience overload supplies DataBindingUtil's default component and forwards to the overload
 * that accepts one explicitly.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityActiveListBinding extends ViewDataBinding {
  /**
   * This is the only view the binding exposes, so callers read it here instead of looking it up by
   * id.
   */
  @NonNull
  public final FrameLayout fragment;

  protected ActivityActiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parameters pass straight through, and only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveListBinding>inflateInternal(inflater, R.layout.activity_active_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the parented overload called with root null and attachToRoot false.
    return ViewDataBinding.<ActivityActiveListBinding>inflateInternal(inflater, R.layout.activity_active_list, null, false, component);
  }

  @NonNull
  public static ActivityActiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityActiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The same layout id is used for inflation and binding, so both paths produce this binding
    // type for this layout.
    return (ActivityActiveListBinding)bind(component, view, R.layout.activity_active_list);
  }
}
