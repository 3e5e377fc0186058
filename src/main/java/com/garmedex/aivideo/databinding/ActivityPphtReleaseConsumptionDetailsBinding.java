/*
 * Gives typed access to the single frame container in the
 * activity_ppht_release_consumption_details layout, wrapped in a ViewDataBinding. Instances come
 * from one of two routes: inflating the layout through the inflate overloads, or attaching to an
 * existing root view through bind. Each non-deprecated overload only adds DataBindingUtil's
 * default component and calls its deprecated counterpart.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityPphtReleaseConsumptionDetailsBinding extends ViewDataBinding {
  /**
   * Container view from the layout, stored once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the
   * container that the concrete subclass supplies.
   */
  protected ActivityPphtReleaseConsumptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflater adds the new tree to root; with
   * false, root only supplies layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtReleaseConsumptionDetailsBinding>inflateInternal(inflater, R.layout.activity_ppht_release_consumption_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the result is not attached anywhere until the caller adds it.
   */
  @Deprecated
  @NonNull
  public static ActivityPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtReleaseConsumptionDetailsBinding>inflateInternal(inflater, R.layout.activity_ppht_release_consumption_details, null, false, component);
  }

  public static ActivityPphtReleaseConsumptionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  @Deprecated
  public static ActivityPphtReleaseConsumptionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPphtReleaseConsumptionDetailsBinding)bind(component, view, R.layout.activity_ppht_release_consumption_details);
  }
}
