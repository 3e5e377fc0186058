/*
 * Binds the activity_msg_retention_analysis_show_condition_layout layout to thirteen typed view
 * fields. These include three CustomFlowLayout choice areas, a name EditText, a date TextView, an
 * analysis button, a ScrollView and a ConstraintLayout named rootView. Static inflate and bind
 * overloads create the binding. Those without a component pass DataBindingUtil's default component
 * to those with one, which call ViewDataBinding.inflateInternal or bind with this layout id. A
 * subclass resolves the views and passes them, in the constructor's order, to the protected
 * constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomFlowLayout;

public abstract class ActivityMsgRetentionAnalysisShowConditionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final TextView analysisBtn;

  /**
   * A CustomFlowLayout from the common widget package. Like the other two flow layouts, it is held
   * only as a typed reference here.
   */
  @NonNull
  public final CustomFlowLayout chaAnalysisChoice;

  @NonNull
  public final FrameLayout choiceLayout;

  @NonNull
  public final CustomFlowLayout cityAnalysisChoice;

  /**
   * A ConstraintLayout Group, so its visibility applies to every view it references. This is
   * separate from contentLayout, which is an ordinary LinearLayout.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateChoice;

  /**
   * Holds text the user can type. Reading it gives the current content of this EditText.
   */
  @NonNull
  public final EditText nameEt;

  @NonNull
  public final CustomFlowLayout provinceAnalysisChoice;

  /**
   * This is a field for a view in the layout, not the binding's root. The root is obtained through
   * getRoot() and may be a different view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  /**
   * Thirteen views follow the three base arguments in a fixed order. Several neighbours share a
   * type, such as the three CustomFlowLayouts and the TextViews, so a swapped argument still
   * compiles but binds the wrong view.
   */
  protected ActivityMsgRetentionAnalysisShowConditionLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout activityBack, TextView analysisBtn,
      CustomFlowLayout chaAnalysisChoice, FrameLayout choiceLayout,
      CustomFlowLayout cityAnalysisChoice, Group content, LinearLayout contentLayout,
      TextView dateChoice, EditText nameEt, CustomFlowLayout provinceAnalysisChoice,
      ConstraintLayout rootView, ScrollView scrollView, TextView titleTv) {
    // ViewDataBinding is set up with the component, the root and the field count before the
    // thirteen final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.analysisBtn = analysisBtn;
    this.chaAnalysisChoice = chaAnalysisChoice;
    this.choiceLayout = choiceLayout;
    this.cityAnalysisChoice = cityAnalysisChoice;
    this.content = content;
    this.contentLayout = contentLayout;
    this.dateChoice = dateChoice;
    this.nameEt = nameEt;
    this.provinceAnalysisChoice = provinceAnalysisChoice;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityMsgRetentionAnalysisShowConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgRetentionAnalysisShowConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default component. The parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgRetentionAnalysisShowConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id here decides what inflateInternal builds, so it must stay in step with the
    // cast type.
    return ViewDataBinding.<ActivityMsgRetentionAnalysisShowConditionLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_retention_analysis_show_condition_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMsgRetentionAnalysisShowConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent. The root gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<ActivityMsgRetentionAnalysisShowConditionLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_retention_analysis_show_condition_layout, null, false, component);
  }

  public static ActivityMsgRetentionAnalysisShowConditionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgRetentionAnalysisShowConditionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout's hierarchy. bind resolves the binding for
    // activity_msg_retention_analysis_show_condition_layout before the cast.
    return (ActivityMsgRetentionAnalysisShowConditionLayoutBinding)bind(component, view, R.layout.activity_msg_retention_analysis_show_condition_layout);
  }
}
