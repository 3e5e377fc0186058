/*
 * Gives typed access to every view of an editing form: start and end time texts, three text inputs
 * each paired with a delete container, a platform list, six tip labels, a submit text, an upload
 * progress bar, and the scrolling root. A subclass locates the views and passes them to the
 * constructor. Callers get an instance through the inflate overloads, which all use the same
 * layout resource, or through bind on an existing view.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;

public abstract class FragmentPPHTEditLaunchAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView change;

  /**
   * A LinearLayout rather than a button; any clear-input action must come from a click listener
   * set by callers.
   */
  @NonNull
  public final LinearLayout deleteBudgetPriceInput;

  @NonNull
  public final LinearLayout deleteInputCars;

  @NonNull
  public final LinearLayout deleteInputProvince;

  /**
   * A TextView, not an EditText, so the user cannot type into it here; its value must be set from
   * code.
   */
  @NonNull
  public final TextView endTime;

  /**
   * Holds the raw input text; nothing here parses or checks it, so callers must handle empty or
   * non-numeric input.
   */
  @NonNull
  public final EditText launchBudgetMoney;

  @NonNull
  public final EditText launchCars;

  @NonNull
  public final EditText launchProvince;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tip1;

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

  /**
   * Typed as View, so text methods need a cast to whatever widget the layout declares.
   */
  @NonNull
  public final View titleTv;

  /**
   * A ProgressBar whose visibility callers toggle; it is not shown or hidden here.
   */
  @NonNull
  public final ProgressBar uploadLoading;

  /**
   * The form's root container, exposed as a field unlike some sibling layouts.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * The parameters follow alphabetical field order, and a subclass must match each argument to
   * this order or the fields get the wrong views.
   */
  protected FragmentPPHTEditLaunchAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView change, LinearLayout deleteBudgetPriceInput,
      LinearLayout deleteInputCars, LinearLayout deleteInputProvince, TextView endTime,
      EditText launchBudgetMoney, EditText launchCars, EditText launchProvince,
      RecyclerView platformList, ScrollView scrollView, TextView startTime, View statusView,
      TextView tip1, TextView tip2, TextView tip3, TextView tip4, TextView tip5, TextView tip6,
      View titleTv, ProgressBar uploadLoading, ConstraintLayout viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.deleteBudgetPriceInput = deleteBudgetPriceInput;
    this.deleteInputCars = deleteInputCars;
    this.deleteInputProvince = deleteInputProvince;
    this.endTime = endTime;
    this.launchBudgetMoney = launchBudgetMoney;
    this.launchCars = launchCars;
    this.launchProvince = launchProvince;
    this.platformList = platformList;
    this.scrollView = scrollView;
    this.startTime = startTime;
    this.statusView = statusView;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
    this.tip6 = tip6;
    this.titleTv = titleTv;
    this.uploadLoading = uploadLoading;
    this.viewGroup = viewGroup;
  }

  @NonNull
  public static FragmentPPHTEditLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root no layout params are inherited and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTEditLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPPHTEditLaunchAgreementBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_edit_launch_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTEditLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTEditLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree that the caller must add to a container.
    return ViewDataBinding.<FragmentPPHTEditLaunchAgreementBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_edit_launch_agreement, null, false, component);
  }

  public static FragmentPPHTEditLaunchAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTEditLaunchAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from this same layout.
    return (FragmentPPHTEditLaunchAgreementBinding)bind(component, view, R.layout.fragment_p_p_h_t_edit_launch_agreement);
  }
}
