/*
 * Exposes six views of the fragment_p_p_h_t_launch_agreement layout as final fields assigned once
 * by the protected constructor. Static inflate and bind factories build an instance for that
 * layout id. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated component-taking overloads. Those overloads call into ViewDataBinding with
 * R.layout.fragment_p_p_h_t_launch_agreement.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPPHTLaunchAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addAgreement;

  /**
   * loading, statusView and titleTv are all typed as plain View, so any widget-specific method
   * needs a cast first.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final View titleTv;

  /**
   * Assigns fields strictly in parameter order. Three parameters share the View type, so passing
   * loading, statusView or titleTv in swapped order compiles and quietly mixes up the fields.
   * _localFieldCount is forwarded for the base class's observable-field tracking.
   */
  protected FragmentPPHTLaunchAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addAgreement, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, View statusView, View titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAgreement = addAgreement;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentPPHTLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment, so the caller must place getRoot()
    // into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPPHTLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the deprecated four-argument overload, but with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPPHTLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is honoured as given; when it is true and parent is non-null, the root joins
    // parent immediately.
    return ViewDataBinding.<FragmentPPHTLaunchAgreementBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_agreement, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPPHTLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and false for attachment, so the returned root is free to add
    // anywhere.
    return ViewDataBinding.<FragmentPPHTLaunchAgreementBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_agreement, null, false, component);
  }

  public static FragmentPPHTLaunchAgreementBinding bind(@NonNull View view) {
    // Wraps a root view that already exists instead of inflating a fresh tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTLaunchAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast to this class, and the layout id tells the base class which layout
    // the view belongs to.
    return (FragmentPPHTLaunchAgreementBinding)bind(component, view, R.layout.fragment_p_p_h_t_launch_agreement);
  }
}
