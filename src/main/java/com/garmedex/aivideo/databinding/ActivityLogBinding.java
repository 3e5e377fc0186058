/*
 * Holds typed references to the activity_log layout's toolbar and three containers for business,
 * camera and crash logs, obtained through inflate or bind. Every factory method resolves to
 * ViewDataBinding, which creates the concrete subclass and passes the views to the constructor. No
 * variables are declared.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityLogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conBusinessLog;

  @NonNull
  public final ConstraintLayout conCameraLog;

  @NonNull
  public final ConstraintLayout conCrashLog;

  @NonNull
  public final LanroRexToolBar toolbar;

  /**
   * Stores the four views in the order the subclass passes them; _localFieldCount goes to
   * ViewDataBinding for its observer slots.
   */
  protected ActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conBusinessLog, ConstraintLayout conCameraLog, ConstraintLayout conCrashLog,
      LanroRexToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBusinessLog = conBusinessLog;
    this.conCameraLog = conCameraLog;
    this.conCrashLog = conCrashLog;
    this.toolbar = toolbar;
  }

  /**
   * Supplies the default component from DataBindingUtil and defers to the four-argument form.
   */
  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_log under root, attaching only when attachToRoot is true, and returns the
    // binding for the new root view.
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, null, false, component);
  }

  public static ActivityLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_log; the cast relies on bind returning the binding
    // tied to that layout.
    return (ActivityLogBinding)bind(component, view, R.layout.activity_log);
  }
}
