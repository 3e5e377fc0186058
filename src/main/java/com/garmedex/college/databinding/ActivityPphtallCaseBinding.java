/*
 * Maps the activity_pphtall_case layout to three final fields: a LinearLayout, a FrameLayout and a
 * plain View. The static inflate methods build the tree from R.layout.activity_pphtall_case with
 * ViewDataBinding.inflateInternal. The static bind methods attach to an already inflated tree with
 * ViewDataBinding.bind. Overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and hand off to the deprecated Object-component overloads, which perform the real call.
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
 * The class is abstract; instances come only from the inflate and bind factories below.
 */
public abstract class ActivityPphtallCaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final View statusView;

  protected ActivityPphtallCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, View statusView) {
    // The superclass is set up first; the three view references are then fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityPphtallCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, which may be null, and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtallCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if not null, only provides layout parameters for the
    // inflated root.
    return ViewDataBinding.<ActivityPphtallCaseBinding>inflateInternal(inflater, R.layout.activity_pphtall_case, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtallCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtallCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityPphtallCaseBinding>inflateInternal(inflater, R.layout.activity_pphtall_case, null, false, component);
  }

  @NonNull
  public static ActivityPphtallCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPphtallCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view from an activity_pphtall_case tree so that the cast to this type holds.
    return (ActivityPphtallCaseBinding)bind(component, view, R.layout.activity_pphtall_case);
  }
}
