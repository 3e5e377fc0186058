/*
 * Gives typed access to the views of the layout_keqing_push_options resource: three
 * AppCompatImageView fields and three LinearLayout fields, each set once in the constructor. The
 * class is abstract and its constructor protected, so callers get instances only from the static
 * inflate and bind methods. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload with the same
 * other arguments. Only those deprecated overloads name the layout id.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class LayoutKeqingPushOptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivNoWarn;

  @NonNull
  public final AppCompatImageView ivTargetCity;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llNoWarn;

  @NonNull
  public final LinearLayout llTargetCity;

  /**
   * The base constructor runs first with the component, root and local field count, and then each
   * view is stored. The three image views share one type, as do the three layouts, so swapping two
   * arguments of one type still compiles but ties a field to the wrong view.
   */
  protected LayoutKeqingPushOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAll, AppCompatImageView ivNoWarn, AppCompatImageView ivTargetCity,
      LinearLayout llAll, LinearLayout llNoWarn, LinearLayout llTargetCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.ivNoWarn = ivNoWarn;
    this.ivTargetCity = ivTargetCity;
    this.llAll = llAll;
    this.llNoWarn = llNoWarn;
    this.llTargetCity = llTargetCity;
  }

  @NonNull
  public static LayoutKeqingPushOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeqingPushOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKeqingPushOptionsBinding>inflateInternal(inflater, R.layout.layout_keqing_push_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKeqingPushOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeqingPushOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached
    // and the caller must add it to a view tree.
    return ViewDataBinding.<LayoutKeqingPushOptionsBinding>inflateInternal(inflater, R.layout.layout_keqing_push_options, null, false, component);
  }

  public static LayoutKeqingPushOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeqingPushOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on view having been inflated from this layout.
    return (LayoutKeqingPushOptionsBinding)bind(component, view, R.layout.layout_keqing_push_options);
  }
}
