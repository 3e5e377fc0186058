/*
 * Holds typed references to the three views of the fragment_diagnosis_course_need_learn layout: a
 * plain loading View, a RecyclerView and a SmartRefreshLayout. Static factories either inflate
 * that layout or bind a tree already built from it. The overloads without a component fill in
 * DataBindingUtil's default component and pass it on to the deprecated ones, which call
 * ViewDataBinding with the layout id. A subclass supplies the views through the protected
 * constructor.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiagnosisCourseNeedLearnBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three views are stored as given; _localFieldCount goes to the base class as the count of
   * observable local fields.
   */
  protected FragmentDiagnosisCourseNeedLearnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, only lends layout parameters and the tree is not
    // added to it.
    return ViewDataBinding.<FragmentDiagnosisCourseNeedLearnBinding>inflateInternal(inflater, R.layout.fragment_diagnosis_course_need_learn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisCourseNeedLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the returned tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentDiagnosisCourseNeedLearnBinding>inflateInternal(inflater, R.layout.fragment_diagnosis_course_need_learn, null, false, component);
  }

  public static FragmentDiagnosisCourseNeedLearnBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_diagnosis_course_need_learn; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosisCourseNeedLearnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout id, and the result is narrowed to this type.
    return (FragmentDiagnosisCourseNeedLearnBinding)bind(component, view, R.layout.fragment_diagnosis_course_need_learn);
  }
}
