/*
 * Exposes the LinearLayout activityBack and FrameLayout fragment of the diagnosis exams layout and
 * provides static methods for obtaining the binding. Inflating goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_diagnosis_exams, and binding an existing
 * view goes through ViewDataBinding.bind with the same id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class ActivityDiagnosisExamsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityDiagnosisExamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null; root and attachToRoot are passed through unchanged to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityDiagnosisExamsBinding>inflateInternal(inflater, R.layout.activity_diagnosis_exams, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiagnosisExamsBinding>inflateInternal(inflater, R.layout.activity_diagnosis_exams, null, false, component);
  }

  @NonNull
  public static ActivityDiagnosisExamsBinding bind(@NonNull View view) {
    // Picks up the default component, then relies on the deprecated overload to perform the bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisExamsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must have been inflated
    // from activity_diagnosis_exams.
    return (ActivityDiagnosisExamsBinding)bind(component, view, R.layout.activity_diagnosis_exams);
  }
}
