/*
 * Gives typed access to the diagnosis course-need-learn layout through two final view fields,
 * activityBack and fragment. Static methods create the binding by inflating
 * R.layout.activity_diagnosis_course_need_learn or by binding a view already inflated from it.
 * Each public overload without a component argument looks up DataBindingUtil.getDefaultComponent()
 * and hands off to a deprecated overload. That overload calls ViewDataBinding, which instantiates
 * the concrete binding and so runs this constructor.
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

public abstract class ActivityDiagnosisCourseNeedLearnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * The base class receives the binding component, root view and local field count before the two
   * view references are assigned, and those references never change afterwards.
   */
  protected ActivityDiagnosisCourseNeedLearnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiagnosisCourseNeedLearnBinding>inflateInternal(inflater, R.layout.activity_diagnosis_course_need_learn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the new root view belongs to no
    // parent until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiagnosisCourseNeedLearnBinding>inflateInternal(inflater, R.layout.activity_diagnosis_course_need_learn, null, false, component);
  }

  @NonNull
  public static ActivityDiagnosisCourseNeedLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosisCourseNeedLearnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast to this type holds only when the view came from
    // activity_diagnosis_course_need_learn.
    return (ActivityDiagnosisCourseNeedLearnBinding)bind(component, view, R.layout.activity_diagnosis_course_need_learn);
  }
}
