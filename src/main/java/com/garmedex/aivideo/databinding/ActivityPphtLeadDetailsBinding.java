/*
 * Wraps the activity_ppht_lead_details layout in a binding object that exposes one frame
 * container, obtained either by inflating the layout or by attaching to a view that was already
 * inflated from it. The short factories look up DataBindingUtil's default component and forward to
 * their deprecated twins, which do the actual work in ViewDataBinding with the fixed layout id.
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

public abstract class ActivityPphtLeadDetailsBinding extends ViewDataBinding {
  /**
   * Frame container taken from the layout; once the binding exists the annotation promises it is
   * non-null.
   */
  @NonNull
  public final FrameLayout fragment;

  protected ActivityPphtLeadDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  /**
   * Looks up the default component first, so callers without their own component take the same
   * path as the four-argument overload.
   */
  @NonNull
  public static ActivityPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtLeadDetailsBinding>inflateInternal(inflater, R.layout.activity_ppht_lead_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root comes back detached and receives no
   * layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtLeadDetailsBinding>inflateInternal(inflater, R.layout.activity_ppht_lead_details, null, false, component);
  }

  public static ActivityPphtLeadDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding's layout-id based bind returns, so the view is expected to be
   * the root of this layout.
   */
  @Deprecated
  public static ActivityPphtLeadDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPphtLeadDetailsBinding)bind(component, view, R.layout.activity_ppht_lead_details);
  }
}
