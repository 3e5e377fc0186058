/*
 * Gives typed access to the seven views of the launch-case item layout, including a
 * ConstraintLayout field, and offers static ways to inflate
 * R.layout.p_p_h_t_launch_case_item_layout or bind an existing root of it. Calls without a
 * component fetch DataBindingUtil's default component. They then forward to the deprecated
 * overloads that take an Object component, which hand off to ViewDataBinding.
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

import com.garmedex.college.R;

public abstract class PPHTLaunchCaseItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView materialCover;

  @NonNull
  public final TextView materialName;

  /**
   * Typed as ConstraintLayout, so its methods are callable directly without casting from View.
   */
  @NonNull
  public final ConstraintLayout rootItemLayout;

  /**
   * This field and the next two are typed ImageView, not TextView, so text methods such as setText
   * are not available on them.
   */
  @NonNull
  public final ImageView tvHasTakeVideo;

  @NonNull
  public final ImageView tvIsTaking;

  @NonNull
  public final ImageView tvNew;

  protected PPHTLaunchCaseItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, ImageView materialCover, TextView materialName,
      ConstraintLayout rootItemLayout, ImageView tvHasTakeVideo, ImageView tvIsTaking,
      ImageView tvNew) {
    // Java requires super first; the remaining assignments fill each of the seven final fields
    // exactly once from its positional argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.materialCover = materialCover;
    this.materialName = materialName;
    this.rootItemLayout = rootItemLayout;
    this.tvHasTakeVideo = tvHasTakeVideo;
    this.tvIsTaking = tvIsTaking;
    this.tvNew = tvNew;
  }

  @NonNull
  public static PPHTLaunchCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // From an adapter, call this with the parent and false, so the parent provides layout params
    // while attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTLaunchCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTLaunchCaseItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_launch_case_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PPHTLaunchCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTLaunchCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTLaunchCaseItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_launch_case_item_layout, null, false, component);
  }

  public static PPHTLaunchCaseItemLayoutBinding bind(@NonNull View view) {
    // The view must be the root inflated from the launch-case item layout, because the looked-up
    // binding is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTLaunchCaseItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTLaunchCaseItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_launch_case_item_layout);
  }
}
