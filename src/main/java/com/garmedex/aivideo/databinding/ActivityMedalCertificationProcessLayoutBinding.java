/*
 * Declares typed references for the medal certification process layout: a linear layout and a
 * frame layout, which the protected constructor stores after a subclass resolves them. The static
 * inflate and bind methods all target that layout id and hand the work to the data-binding
 * runtime. They use the default component from DataBindingUtil unless one is passed in.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityMedalCertificationProcessLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityMedalCertificationProcessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    // Views are stored as given; the base class is told how many observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; passes DataBindingUtil's default component to the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ActivityMedalCertificationProcessLayoutBinding>inflateInternal(inflater, R.layout.activity_medal_certification_process_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is not attached to any view.
    return ViewDataBinding.<ActivityMedalCertificationProcessLayoutBinding>inflateInternal(inflater, R.layout.activity_medal_certification_process_layout, null, false, component);
  }

  public static ActivityMedalCertificationProcessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalCertificationProcessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the runtime's generic
    // result.
    return (ActivityMedalCertificationProcessLayoutBinding)bind(component, view, R.layout.activity_medal_certification_process_layout);
  }
}
