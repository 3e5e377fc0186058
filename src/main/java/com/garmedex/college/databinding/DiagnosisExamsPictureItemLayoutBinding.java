/*
 * Gives typed access to the views of diagnosis_exams_picture_item_layout: two answer containers,
 * three TextViews and a horizontal scroll container of a custom widget type. An instance comes
 * either from an inflate overload, which creates the view tree, or from bind, which wraps a root
 * that already exists. Each short overload forwards DataBindingUtil's default component to its
 * deprecated counterpart. The fields are final and are set once by the constructor.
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
import com.garmedex.college.widget.CustomHorizontalScrollView;

public abstract class DiagnosisExamsPictureItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final TextView examType;

  @NonNull
  public final CustomHorizontalScrollView scrollView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LinearLayout twoAnswerLayout;

  /**
   * A subclass must supply the views in this order. answerLayout and twoAnswerLayout are both
   * LinearLayouts, so swapping them compiles but wires the wrong containers.
   */
  protected DiagnosisExamsPictureItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout answerLayout, TextView examTitle, TextView examType,
      CustomHorizontalScrollView scrollView, TextView tips, LinearLayout twoAnswerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.examTitle = examTitle;
    this.examType = examType;
    this.scrollView = scrollView;
    this.tips = tips;
    this.twoAnswerLayout = twoAnswerLayout;
  }

  @NonNull
  public static DiagnosisExamsPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisExamsPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Forwards to ViewDataBinding.inflateInternal with this layout's id. A true attachToParent
    // adds the root to parent. A false one leaves the root detached but sized with parent's layout
    // parameters.
    return ViewDataBinding.<DiagnosisExamsPictureItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_exams_picture_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DiagnosisExamsPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisExamsPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and a false attachToParent, so the root layout parameters from the XML
    // are not applied until the caller adds the view somewhere.
    return ViewDataBinding.<DiagnosisExamsPictureItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_exams_picture_item_layout, null, false, component);
  }

  public static DiagnosisExamsPictureItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagnosisExamsPictureItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from diagnosis_exams_picture_item_layout.
    return (DiagnosisExamsPictureItemLayoutBinding)bind(component, view, R.layout.diagnosis_exams_picture_item_layout);
  }
}
