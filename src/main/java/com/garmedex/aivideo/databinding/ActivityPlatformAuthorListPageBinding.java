/*
 * Holds typed references to three views of the activity_platform_author_list_page layout: a
 * LinearLayout, a FrameLayout and a TextView. Every overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. As a result,
 * every inflate path ends in ViewDataBinding.inflateInternal and every bind path ends in
 * ViewDataBinding.bind, all with the same layout resource.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityPlatformAuthorListPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView titleTv;

  /**
   * The class is abstract, so a subclass supplies these views; the fields are final and keep the
   * same view objects for the life of the binding.
   */
  protected ActivityPlatformAuthorListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlatformAuthorListPageBinding>inflateInternal(inflater, R.layout.activity_platform_author_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityPlatformAuthorListPageBinding>inflateInternal(inflater, R.layout.activity_platform_author_list_page, null, false, component);
  }

  public static ActivityPlatformAuthorListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlatformAuthorListPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind call picking the binding class registered for this layout
    // id, so the view must come from this layout.
    return (ActivityPlatformAuthorListPageBinding)bind(component, view, R.layout.activity_platform_author_list_page);
  }
}
