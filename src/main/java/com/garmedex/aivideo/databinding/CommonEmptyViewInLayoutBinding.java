/*
 * Gives typed access to a layout that holds one ImageView and one TextView, so callers can reach
 * both views without findViewById. Each public entry point ends in ViewDataBinding:
 * inflateInternal builds a new view tree from common_empty_view_in_layout, and the static bind
 * wraps a tree that already exists. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overloads that take one.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

/**
 * The class is abstract and its constructor is protected, so a subclass builds each instance;
 * callers get one through inflate or bind.
 */
public abstract class CommonEmptyViewInLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final TextView tvTip;

  protected CommonEmptyViewInLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyPic, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyPic = ivEmptyPic;
    this.tvTip = tvTip;
  }

  @NonNull
  public static CommonEmptyViewInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonEmptyViewInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonEmptyViewInLayoutBinding>inflateInternal(inflater, R.layout.common_empty_view_in_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonEmptyViewInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonEmptyViewInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view gets no layout parameters from
    // a container and stays detached until the caller adds it.
    return ViewDataBinding.<CommonEmptyViewInLayoutBinding>inflateInternal(inflater, R.layout.common_empty_view_in_layout, null, false, component);
  }

  public static CommonEmptyViewInLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyViewInLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view that was already
    // inflated. The result is then cast back to this type.
    return (CommonEmptyViewInLayoutBinding)bind(component, view, R.layout.common_empty_view_in_layout);
  }
}
