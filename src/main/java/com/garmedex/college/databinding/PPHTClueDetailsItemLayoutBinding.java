/*
 * Holds typed references to six views of the clue-details item layout: three text views, two image
 * views and one plain view. It exposes static factories that inflate
 * R.layout.p_p_h_t_clue_details_item_layout or bind an existing root of it. Overloads lacking a
 * component look up DataBindingUtil's default component and forward to the deprecated variant that
 * accepts one, so both routes end in the same ViewDataBinding call.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class PPHTClueDetailsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * Declared as plain View, so listeners and visibility can be set on it directly, but
   * widget-specific methods need a cast.
   */
  @NonNull
  public final View phoneClick;

  @NonNull
  public final ImageView playIcon;

  protected PPHTClueDetailsItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cityTv, ImageView cover, TextView date, TextView name,
      View phoneClick, ImageView playIcon) {
    // Java requires super to run first; after it, each final view field is assigned exactly once
    // from the matching positional argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTv = cityTv;
    this.cover = cover;
    this.date = date;
    this.name = name;
    this.phoneClick = phoneClick;
    this.playIcon = playIcon;
  }

  @NonNull
  public static PPHTClueDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout params for the item; with attachToRoot false the caller stays
    // responsible for adding binding.getRoot() to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTClueDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTClueDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_clue_details_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PPHTClueDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTClueDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTClueDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_clue_details_item_layout, null, false, component);
  }

  public static PPHTClueDetailsItemLayoutBinding bind(@NonNull View view) {
    // Only works on a view inflated from the clue-details item layout, because the looked-up
    // binding is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTClueDetailsItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTClueDetailsItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_clue_details_item_layout);
  }
}
