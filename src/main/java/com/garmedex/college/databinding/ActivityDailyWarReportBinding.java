/*
 * Binds the daily war report layout, whose only exposed view is a FrameLayout held in the final
 * field fragment. Three static entry points cover inflating with a parent, inflating without one,
 * and binding to a view already inflated from R.layout.activity_daily_war_report. Each
 * non-deprecated entry point fetches DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload, which names the layout and calls ViewDataBinding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityDailyWarReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  protected ActivityDailyWarReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityDailyWarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyWarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyWarReportBinding>inflateInternal(inflater, R.layout.activity_daily_war_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyWarReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyWarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view is detached and
    // must be attached by the caller.
    return ViewDataBinding.<ActivityDailyWarReportBinding>inflateInternal(inflater, R.layout.activity_daily_war_report, null, false, component);
  }

  @NonNull
  public static ActivityDailyWarReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyWarReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_daily_war_report, so that the
    // binding ViewDataBinding creates is of this type.
    return (ActivityDailyWarReportBinding)bind(component, view, R.layout.activity_daily_war_report);
  }
}
