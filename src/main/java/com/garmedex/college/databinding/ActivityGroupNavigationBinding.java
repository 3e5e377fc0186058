/*
 * Holds typed references to the views of the activity_group_navigation layout and produces them
 * either by inflating that layout or by binding a view tree that already exists. Every inflate and
 * bind overload ends in one of two ViewDataBinding entry points, inflateInternal or bind, and each
 * passes R.layout.activity_group_navigation. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(). The two view fields are set once in the constructor
 * and never change afterwards.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

/**
 * The class is abstract and its constructor is protected, so callers get instances only through
 * the static inflate and bind factories.
 */
public abstract class ActivityGroupNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityGroupNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    // The local field count goes unchanged to ViewDataBinding, which sizes its tracking of
    // observed variables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityGroupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when none has been registered, and delegates
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupNavigationBinding>inflateInternal(inflater, R.layout.activity_group_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not attached to anything,
    // with its root layout params not resolved against any parent.
    return ViewDataBinding.<ActivityGroupNavigationBinding>inflateInternal(inflater, R.layout.activity_group_navigation, null, false, component);
  }

  @NonNull
  public static ActivityGroupNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGroupNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_group_navigation layout; the cast then
    // yields this binding type.
    return (ActivityGroupNavigationBinding)bind(component, view, R.layout.activity_group_navigation);
  }
}
