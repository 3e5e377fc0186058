/*
 * Gives typed access to six views of activity_contest_details_page: a back container, two text
 * views, a fragment frame and two plain background views. It has no bindable variables and offers
 * only view access plus static inflate and bind methods, whose component-less overloads fall back
 * to DataBindingUtil's default component.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityContestDetailsPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final TextView contestIntroduction;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View topLayoutBg;

  @NonNull
  public final View topTextBg;

  protected ActivityContestDetailsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, TextView contestIntroduction,
      FrameLayout fragment, TextView titleTv, View topLayoutBg, View topTextBg) {
    // The root and the component go to the base class, and each view argument is stored in its
    // matching field.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.contestIntroduction = contestIntroduction;
    this.fragment = fragment;
    this.titleTv = titleTv;
    this.topLayoutBg = topLayoutBg;
    this.topTextBg = topTextBg;
  }

  @NonNull
  public static ActivityContestDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the views are added to root. Otherwise a non-null
    // root only informs the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityContestDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContestDetailsPageBinding>inflateInternal(inflater, R.layout.activity_contest_details_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContestDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityContestDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parented overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityContestDetailsPageBinding>inflateInternal(inflater, R.layout.activity_contest_details_page, null, false, component);
  }

  @NonNull
  public static ActivityContestDetailsPageBinding bind(@NonNull View view) {
    // Falls back to the default component and otherwise works like the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityContestDetailsPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an inflated activity_contest_details_page, and casts the base
    // result to this class.
    return (ActivityContestDetailsPageBinding)bind(component, view, R.layout.activity_contest_details_page);
  }
}
