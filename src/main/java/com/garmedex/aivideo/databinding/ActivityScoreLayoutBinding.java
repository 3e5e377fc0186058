/*
 * Binds the activity_score_layout layout and exposes three views: a back-action row, a frame
 * container and a title text. An instance comes from inflating the layout or from binding an
 * already inflated root, and the non-deprecated overloads only add DataBindingUtil's default
 * component before calling the deprecated ones.
 */
package com.garmedex.aivideo.databinding;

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

import com.garmedex.aivideo.R;

public abstract class ActivityScoreLayoutBinding extends ViewDataBinding {
  /**
   * Row declared as a LinearLayout; any click handling has to be attached to it by the caller.
   */
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Title text view, set once in the constructor.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * The three views have distinct types, so the subclass cannot pass them in the wrong order
   * without a compile error.
   */
  protected ActivityScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityBack, FrameLayout fragment, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_score_layout with the given parent, attach flag and component through
   * ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreLayoutBinding>inflateInternal(inflater, R.layout.activity_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false, the inflated root is returned unattached.
   */
  @Deprecated
  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreLayoutBinding>inflateInternal(inflater, R.layout.activity_score_layout, null, false, component);
  }

  public static ActivityScoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the layout-id lookup to this type, so the view must be this layout's root.
   */
  @Deprecated
  public static ActivityScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScoreLayoutBinding)bind(component, view, R.layout.activity_score_layout);
  }
}
