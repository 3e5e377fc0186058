/*
 * Gives typed access to three views of the activity_launch_video_list layout: a LinearLayout, a
 * FrameLayout and a plain View. Instances come from two paths. One inflates the layout through
 * ViewDataBinding.inflateInternal; the other attaches to an already inflated tree through
 * ViewDataBinding.bind, and both are keyed on R.layout.activity_launch_video_list. The convenience
 * overloads without a component pass DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take the component as Object.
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
 * The constructor is protected, so code outside the hierarchy cannot build an instance with new
 * and must use the static factories.
 */
public abstract class ActivityLaunchVideoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * This field is typed only as View, so it exposes no widget-specific methods.
   */
  @NonNull
  public final View statusView;

  protected ActivityLaunchVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, View statusView) {
    // The superclass is initialised first, then each final view reference is stored; none can be
    // reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLaunchVideoListBinding>inflateInternal(inflater, R.layout.activity_launch_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLaunchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the overload above with root null and attachToRoot false, so the caller must
    // add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityLaunchVideoListBinding>inflateInternal(inflater, R.layout.activity_launch_video_list, null, false, component);
  }

  @NonNull
  public static ActivityLaunchVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLaunchVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_launch_video_list.
    return (ActivityLaunchVideoListBinding)bind(component, view, R.layout.activity_launch_video_list);
  }
}
