/*
 * Exposes the views of the fragment_diagnosis_exams layout as final, non-null fields, among them a
 * ViewPager2, several ImageViews and TextViews, and two ConstraintLayouts. Instances come from
 * static factories that inflate R.layout.fragment_diagnosis_exams or bind an already inflated
 * tree. Each overload without a component passes DataBindingUtil's default component to a
 * deprecated overload, which does the base class call. A subclass finds the views and passes them
 * in through the protected constructor, in its parameter order.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;

public abstract class FragmentDiagnosisExamsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView diagnosisBg;

  @NonNull
  public final TextView diagnosisFailedBtn;

  @NonNull
  public final ImageView diagnosisState;

  @NonNull
  public final TextView diagnosisStateText;

  @NonNull
  public final ImageView diagnosisingImg;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final TextView getReportBtn;

  @NonNull
  public final TextView getReportTip;

  /**
   * Plain View type, so only View members are reachable without a cast.
   */
  @NonNull
  public final View loading;

  /**
   * Despite the name, its type is LinearLayout, not ProgressBar, so ProgressBar methods are not
   * available on it.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * Also a plain View, not a widget subclass.
   */
  @NonNull
  public final View progressItemBar;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Copies each argument into its field unchanged. Many arguments share a type, for example ten
   * TextViews, so passing them out of order would still compile but would wire the wrong views.
   */
  protected FragmentDiagnosisExamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, ImageView diagnosisBg,
      TextView diagnosisFailedBtn, ImageView diagnosisState, TextView diagnosisStateText,
      ImageView diagnosisingImg, ImageView errorImg, ConstraintLayout errorLayout,
      TextView errorTxt, TextView getReportBtn, TextView getReportTip, View loading,
      LinearLayout progressBar, View progressItemBar, TextView retryBtn, TextView tv, TextView tv1,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.diagnosisBg = diagnosisBg;
    this.diagnosisFailedBtn = diagnosisFailedBtn;
    this.diagnosisState = diagnosisState;
    this.diagnosisStateText = diagnosisStateText;
    this.diagnosisingImg = diagnosisingImg;
    this.errorImg = errorImg;
    this.errorLayout = errorLayout;
    this.errorTxt = errorTxt;
    this.getReportBtn = getReportBtn;
    this.getReportTip = getReportTip;
    this.loading = loading;
    this.progressBar = progressBar;
    this.progressItemBar = progressItemBar;
    this.retryBtn = retryBtn;
    this.tv = tv;
    this.tv1 = tv1;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the exams layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDiagnosisExamsBinding>inflateInternal(inflater, R.layout.fragment_diagnosis_exams, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree whose layout parameters do not
    // come from any parent.
    return ViewDataBinding.<FragmentDiagnosisExamsBinding>inflateInternal(inflater, R.layout.fragment_diagnosis_exams, null, false, component);
  }

  public static FragmentDiagnosisExamsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_diagnosis_exams, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosisExamsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id to the base bind and casts the resulting binding to this type.
    return (FragmentDiagnosisExamsBinding)bind(component, view, R.layout.fragment_diagnosis_exams);
  }
}
