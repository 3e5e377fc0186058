/*
 * Holds typed references to the three views of the photo teach page layout: a back container, a
 * fragment host and a title text. Its static factories inflate R.layout.activity_photo_teach_page
 * or bind an existing view through ViewDataBinding. The parameterless-component overloads supply
 * DataBindingUtil's default component.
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

public abstract class ActivityPhotoTeachPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView titleTv;

  /**
   * A subclass passes the back container, fragment host and title in this order. Each is stored as
   * given, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityPhotoTeachPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityBack, FrameLayout fragment, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityPhotoTeachPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true. A null root inflates it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoTeachPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoTeachPageBinding>inflateInternal(inflater, R.layout.activity_photo_teach_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoTeachPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a null parent and attachToRoot false, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoTeachPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoTeachPageBinding>inflateInternal(inflater, R.layout.activity_photo_teach_page, null, false, component);
  }

  @NonNull
  public static ActivityPhotoTeachPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoTeachPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view belongs to activity_photo_teach_page, the layout id given to the
    // base bind.
    return (ActivityPhotoTeachPageBinding)bind(component, view, R.layout.activity_photo_teach_page);
  }
}
