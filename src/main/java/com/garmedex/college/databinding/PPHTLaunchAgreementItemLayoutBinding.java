/*
 * Exposes the ten views of the launch-agreement item layout as final fields: eight text views and
 * two plain views. It provides static factories that inflate
 * R.layout.p_p_h_t_launch_agreement_item_layout or attach to an already inflated root. The
 * factories without a component argument take DataBindingUtil's default component and delegate to
 * their deprecated counterparts, which are the only static methods here that reach
 * ViewDataBinding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class PPHTLaunchAgreementItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeAgreement;

  @NonNull
  public final TextView deleteAgreement;

  @NonNull
  public final TextView launchDate;

  @NonNull
  public final TextView launchPrice;

  @NonNull
  public final TextView launchStatus;

  /**
   * Unlike the eight text fields, line and line1 are typed as plain View, so only base View
   * methods apply to them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  /**
   * Parameter order is the contract here: eight TextViews and two Views arrive positionally, so
   * reordering arguments of the same type compiles without error and attaches fields to the wrong
   * views.
   */
  protected PPHTLaunchAgreementItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeAgreement, TextView deleteAgreement,
      TextView launchDate, TextView launchPrice, TextView launchStatus, View line, View line1,
      TextView tip1, TextView tip2, TextView tip3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAgreement = changeAgreement;
    this.deleteAgreement = deleteAgreement;
    this.launchDate = launchDate;
    this.launchPrice = launchPrice;
    this.launchStatus = launchStatus;
    this.line = line;
    this.line1 = line1;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
  }

  @NonNull
  public static PPHTLaunchAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTLaunchAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every root-taking inflate path ends here. The layout id is fixed, so changing the layout
    // behind this class means changing this call, the root-less overload and bind together.
    return ViewDataBinding.<PPHTLaunchAgreementItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_launch_agreement_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PPHTLaunchAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTLaunchAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less inflation passes a null parent and attachToRoot false, so the item root's XML
    // layout_width and layout_height are not applied as layout params until a parent adds it.
    return ViewDataBinding.<PPHTLaunchAgreementItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_launch_agreement_item_layout, null, false, component);
  }

  public static PPHTLaunchAgreementItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTLaunchAgreementItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTLaunchAgreementItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_launch_agreement_item_layout);
  }
}
