/*
 * Holds typed references to the thirty views of the fragment_p_p_h_t_launch_agreement_details
 * layout, each in a final field set once by the protected constructor. Static factories produce an
 * instance by inflating that layout or by wrapping an existing root. The overloads without a
 * component add DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass R.layout.fragment_p_p_h_t_launch_agreement_details to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The subclass is responsible for finding
 * each view and passing it in the right position.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPPHTLaunchAgreementDetailsBinding extends ViewDataBinding {
  /**
   * The first of three ConstraintLayout Groups here, with sureLaunchLessTimeView and
   * waitReviewLaunchView. Setting a Group's visibility changes every view it references, so each
   * Group shows or hides its set in one call.
   */
  @NonNull
  public final Group canMakeLaunchView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView launchCity;

  @NonNull
  public final TextView launchMoney;

  @NonNull
  public final TextView launchTime;

  @NonNull
  public final TextView launchWay;

  /**
   * loading, statusView and titleTv are declared as plain View, so only View methods work on them
   * without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView numValue;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView sureLaunch;

  @NonNull
  public final Group sureLaunchLessTimeView;

  @NonNull
  public final TextView targetCars;

  /**
   * Unlike the minute and second fields, which are TextViews, this is a LinearLayout and has no
   * setText of its own.
   */
  @NonNull
  public final LinearLayout timeHourFirst;

  @NonNull
  public final TextView timeMinutesFirst;

  @NonNull
  public final TextView timeMinutesSecond;

  @NonNull
  public final TextView timeSecondsFirst;

  @NonNull
  public final TextView timeSecondsSecond;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextView tip6;

  @NonNull
  public final TextView tip7;

  @NonNull
  public final TextView tip8;

  @NonNull
  public final View titleTv;

  @NonNull
  public final Group waitReviewLaunchView;

  /**
   * Assigns all thirty views in parameter order. Most parameters are TextViews (tip through tip8
   * and the time digit fields), so passing two in the wrong order compiles and silently swaps
   * their fields. The three Group parameters carry the same risk among themselves.
   */
  protected FragmentPPHTLaunchAgreementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group canMakeLaunchView, TextView change, TextView dayValue,
      TextView delete, TextView launchCity, TextView launchMoney, TextView launchTime,
      TextView launchWay, View loading, TextView numValue, SmartRefreshLayout refreshLayout,
      View statusView, TextView sureLaunch, Group sureLaunchLessTimeView, TextView targetCars,
      LinearLayout timeHourFirst, TextView timeMinutesFirst, TextView timeMinutesSecond,
      TextView timeSecondsFirst, TextView timeSecondsSecond, TextView tip, TextView tip2,
      TextView tip3, TextView tip4, TextView tip5, TextView tip6, TextView tip7, TextView tip8,
      View titleTv, Group waitReviewLaunchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canMakeLaunchView = canMakeLaunchView;
    this.change = change;
    this.dayValue = dayValue;
    this.delete = delete;
    this.launchCity = launchCity;
    this.launchMoney = launchMoney;
    this.launchTime = launchTime;
    this.launchWay = launchWay;
    this.loading = loading;
    this.numValue = numValue;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.sureLaunch = sureLaunch;
    this.sureLaunchLessTimeView = sureLaunchLessTimeView;
    this.targetCars = targetCars;
    this.timeHourFirst = timeHourFirst;
    this.timeMinutesFirst = timeMinutesFirst;
    this.timeMinutesSecond = timeMinutesSecond;
    this.timeSecondsFirst = timeSecondsFirst;
    this.timeSecondsSecond = timeSecondsSecond;
    this.tip = tip;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
    this.tip6 = tip6;
    this.tip7 = tip7;
    this.tip8 = tip8;
    this.titleTv = titleTv;
    this.waitReviewLaunchView = waitReviewLaunchView;
  }

  @NonNull
  public static FragmentPPHTLaunchAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPPHTLaunchAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so this overload never needs one from the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPPHTLaunchAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent passes straight through; when it is true and parent is non-null, the root is
    // added to parent during inflation.
    return ViewDataBinding.<FragmentPPHTLaunchAgreementDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_agreement_details, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPPHTLaunchAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent as null and attachment as false, so the new tree stays detached.
    return ViewDataBinding.<FragmentPPHTLaunchAgreementDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_agreement_details, null, false, component);
  }

  public static FragmentPPHTLaunchAgreementDetailsBinding bind(@NonNull View view) {
    // Reuses an already inflated root instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTLaunchAgreementDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call's result is cast to this class, with the layout id naming the layout the view
    // should come from.
    return (FragmentPPHTLaunchAgreementDetailsBinding)bind(component, view, R.layout.fragment_p_p_h_t_launch_agreement_details);
  }
}
