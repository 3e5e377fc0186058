/*
 * Gives typed access to the views of the diagnosis_exams_item_layout resource: an answer
 * container, three TextViews and a vertical scroll container of a custom widget type. A caller
 * gets an instance by inflating that layout through an inflate overload, or by wrapping an already
 * inflated root with bind. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.college.widget.CustomVerticalScrollListenerScrollView;

public abstract class DiagnosisExamsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final TextView examType;

  @NonNull
  public final CustomVerticalScrollListenerScrollView scrollView;

  @NonNull
  public final TextView tips;

  /**
   * Only a subclass can call this, and it must pass the views in exactly this parameter order.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected DiagnosisExamsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerLayout, TextView examTitle, TextView examType,
      CustomVerticalScrollListenerScrollView scrollView, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.examTitle = examTitle;
    this.examType = examType;
    this.scrollView = scrollView;
    this.tips = tips;
  }

  @NonNull
  public static DiagnosisExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the new root is added to parent. When it is false, parent only
    // supplies layout parameters for the root.
    return ViewDataBinding.<DiagnosisExamsItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_exams_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DiagnosisExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root comes back detached and the root layout parameters written in
    // the XML are not resolved.
    return ViewDataBinding.<DiagnosisExamsItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_exams_item_layout, null, false, component);
  }

  public static DiagnosisExamsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagnosisExamsItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of diagnosis_exams_item_layout.
    return (DiagnosisExamsItemLayoutBinding)bind(component, view, R.layout.diagnosis_exams_item_layout);
  }
}
