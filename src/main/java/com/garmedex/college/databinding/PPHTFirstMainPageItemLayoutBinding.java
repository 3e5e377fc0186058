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

/**
 * Holds the play count text and video cover image of p_p_h_t_first_main_page_item_layout.
 */
public abstract class PPHTFirstMainPageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView playNum;

  @NonNull
  public final ImageView videoCover;

  /**
   * The two view parameters differ in type, so a swapped call fails to compile rather than binding
   * the wrong view.
   */
  protected PPHTFirstMainPageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView playNum, ImageView videoCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playNum = playNum;
    this.videoCover = videoCover;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root
   * immediately.
   */
  @NonNull
  public static PPHTFirstMainPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PPHTFirstMainPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTFirstMainPageItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_first_main_page_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. Attach the root later, or its size rules from XML stay unapplied.
   */
  @NonNull
  public static PPHTFirstMainPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTFirstMainPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTFirstMainPageItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_first_main_page_item_layout, null, false, component);
  }

  /**
   * Casts the result to this type, so the view must be the root of
   * p_p_h_t_first_main_page_item_layout.
   */
  public static PPHTFirstMainPageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTFirstMainPageItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTFirstMainPageItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_first_main_page_item_layout);
  }
}
