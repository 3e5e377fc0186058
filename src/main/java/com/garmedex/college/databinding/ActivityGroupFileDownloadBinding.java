/*
 * Binds the group file download layout, keeping its LinearLayout activityBack and FrameLayout
 * fragment in final fields assigned once in the constructor. Callers get an instance by inflating
 * R.layout.activity_group_file_download, with or without a parent, or by binding a view already
 * built from that layout. Every overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * ViewDataBinding, which creates the concrete binding.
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

public abstract class ActivityGroupFileDownloadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Protected, so instances come only from subclasses; the first three arguments pass unchanged to
   * ViewDataBinding.
   */
  protected ActivityGroupFileDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupFileDownloadBinding>inflateInternal(inflater, R.layout.activity_group_file_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller is responsible for placing the
    // returned root view in a parent.
    return ViewDataBinding.<ActivityGroupFileDownloadBinding>inflateInternal(inflater, R.layout.activity_group_file_download, null, false, component);
  }

  @NonNull
  public static ActivityGroupFileDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupFileDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGroupFileDownloadBinding)bind(component, view, R.layout.activity_group_file_download);
  }
}
