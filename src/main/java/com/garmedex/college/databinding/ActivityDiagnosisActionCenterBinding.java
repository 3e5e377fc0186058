/*
 * Holds the LinearLayout activityBack and the FrameLayout fragment of the diagnosis action center
 * layout and supplies factory methods for it. Callers either inflate
 * R.layout.activity_diagnosis_action_center, with or without a parent, or bind to a view already
 * built from it. The public overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * ViewDataBinding, which creates the concrete binding whose constructor sets both final view
 * fields.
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

public abstract class ActivityDiagnosisActionCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityDiagnosisActionCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component registered through
    // DataBindingUtil.setDefaultComponent applies to bindings made this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiagnosisActionCenterBinding>inflateInternal(inflater, R.layout.activity_diagnosis_action_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiagnosisActionCenterBinding>inflateInternal(inflater, R.layout.activity_diagnosis_action_center, null, false, component);
  }

  @NonNull
  public static ActivityDiagnosisActionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisActionCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null; the ViewDataBinding result is cast to this type, which holds only
    // for views from activity_diagnosis_action_center.
    return (ActivityDiagnosisActionCenterBinding)bind(component, view, R.layout.activity_diagnosis_action_center);
  }
}
