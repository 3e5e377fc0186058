/*
 * Holds typed references to the five views of the fragment_p_p_h_t_launch_case layout: an error
 * ConstraintLayout, an image, a loading view, a RecyclerView and a tip text view. Instances come
 * from the static inflate and bind methods rather than from the protected constructor. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, and that twin alone hands the layout id to ViewDataBinding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;

public abstract class FragmentPPHTLaunchCaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTip;

  /**
   * super stores the binding component and root view first; each final view field is then assigned
   * exactly once and never changes.
   */
  protected FragmentPPHTLaunchCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorView, ImageView ivEmptyPic, View loading, RecyclerView recyclerview,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.ivEmptyPic = ivEmptyPic;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentPPHTLaunchCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTLaunchCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
    // root only supplies layout parameters for the new root view.
    return ViewDataBinding.<FragmentPPHTLaunchCaseBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_case, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTLaunchCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTLaunchCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout's root has nothing to resolve its layout_ attributes
    // against, and the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<FragmentPPHTLaunchCaseBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_case, null, false, component);
  }

  public static FragmentPPHTLaunchCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTLaunchCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this view and layout id is of this class; a
    // binding of any other type throws ClassCastException.
    return (FragmentPPHTLaunchCaseBinding)bind(component, view, R.layout.fragment_p_p_h_t_launch_case);
  }
}
