/*
 * Binds the activity_server_platform_author_layout layout to three typed view references: a back
 * container, a frame for hosting content, and a title text. As in the other bindings here, the
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those deprecated overloads do the actual inflateInternal or bind call
 * with this layout's resource id.
 */
package com.garmedex.loadh5page.databinding;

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

import com.garmedex.loadh5page.R;

public abstract class ActivityServerPlatformAuthorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigns the three final view fields exactly once after the parent constructor has run.
   */
  protected ActivityServerPlatformAuthorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.titleTv = titleTv;
  }

  /**
   * Keeps the caller's root and attach flag and adds only the default component before delegating.
   */
  @NonNull
  public static ActivityServerPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServerPlatformAuthorLayoutBinding>inflateInternal(inflater, R.layout.activity_server_platform_author_layout, root, attachToRoot, component);
  }

  /**
   * Ends in inflateInternal with a null root and attachToRoot false. For example,
   * inflate(inflater) yields a detached root view that must still be set as content or added to a
   * parent.
   */
  @NonNull
  public static ActivityServerPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServerPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServerPlatformAuthorLayoutBinding>inflateInternal(inflater, R.layout.activity_server_platform_author_layout, null, false, component);
  }

  public static ActivityServerPlatformAuthorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for an already inflated view by this layout id and casts it to this type.
   */
  @Deprecated
  public static ActivityServerPlatformAuthorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityServerPlatformAuthorLayoutBinding)bind(component, view, R.layout.activity_server_platform_author_layout);
  }
}
