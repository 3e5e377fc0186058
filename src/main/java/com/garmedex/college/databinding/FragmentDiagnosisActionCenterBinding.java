/*
 * Exposes the views of the fragment_diagnosis_action_center layout as final, non-null fields, and
 * offers static factories that either inflate that layout or bind a view tree already inflated
 * from it. The abstract class only stores references; a concrete subclass finds each view in the
 * tree and passes it to the protected constructor. Every factory overload ends in either
 * ViewDataBinding.inflateInternal or the base bind call with the same layout resource. When the
 * caller gives no binding component, DataBindingUtil's default one is filled in.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiagnosisActionCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout caseList;

  @NonNull
  public final ConstraintLayout caseTitleLayout;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout courseList;

  @NonNull
  public final ConstraintLayout courseTitleLayout;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final TextView inTv;

  /**
   * Declared as plain View rather than a widget subclass, so callers reach only View methods on it
   * without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progres;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView toReportPage;

  @NonNull
  public final LinearLayout toolsList;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Each argument is stored unchanged in the field of the same name, and the subclass passes them
   * in exactly this parameter order, so adding or reordering a view means changing both signatures
   * together. _localFieldCount goes to the base class as the number of observable local fields.
   */
  protected FragmentDiagnosisActionCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout caseList, ConstraintLayout caseTitleLayout,
      NestedScrollView content, LinearLayout courseList, ConstraintLayout courseTitleLayout,
      ImageView errorImg, ConstraintLayout errorLayout, TextView errorTxt, TextView inTv,
      View loading, TextView name, ProgressBar progres, TextView progressText,
      SmartRefreshLayout refreshLayout, TextView region, TextView retryBtn, TextView toReportPage,
      LinearLayout toolsList, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caseList = caseList;
    this.caseTitleLayout = caseTitleLayout;
    this.content = content;
    this.courseList = courseList;
    this.courseTitleLayout = courseTitleLayout;
    this.errorImg = errorImg;
    this.errorLayout = errorLayout;
    this.errorTxt = errorTxt;
    this.inTv = inTv;
    this.loading = loading;
    this.name = name;
    this.progres = progres;
    this.progressText = progressText;
    this.refreshLayout = refreshLayout;
    this.region = region;
    this.retryBtn = retryBtn;
    this.toReportPage = toReportPage;
    this.toolsList = toolsList;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static FragmentDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource. When attachToRoot is true the new view is added to root;
    // otherwise root, if present, only supplies layout parameters.
    return ViewDataBinding.<FragmentDiagnosisActionCenterBinding>inflateInternal(inflater, R.layout.fragment_diagnosis_action_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent layout parameters
    // and stays detached until the caller places it.
    return ViewDataBinding.<FragmentDiagnosisActionCenterBinding>inflateInternal(inflater, R.layout.fragment_diagnosis_action_center, null, false, component);
  }

  public static FragmentDiagnosisActionCenterBinding bind(@NonNull View view) {
    // Binds an existing view tree inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosisActionCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout id and narrows the returned binding to this
    // type.
    return (FragmentDiagnosisActionCenterBinding)bind(component, view, R.layout.fragment_diagnosis_action_center);
  }
}
