/*
 * Gives typed handles to three views of the activity_my_rank layout. An instance comes either from
 * inflating the layout through one of the inflate overloads or from wrapping an already inflated
 * view through bind. Each short overload fills in DataBindingUtil.getDefaultComponent() and
 * forwards to a longer one, which hands R.layout.activity_my_rank to ViewDataBinding. The view
 * fields are final and set once in the constructor.
 */
package com.garmedex.rank.databinding;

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

import com.garmedex.rank.R;

public abstract class ActivityMyRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView titleTv;

  protected ActivityMyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityBack, FrameLayout fragment, TextView titleTv) {
    // The component, root view and local field count go to ViewDataBinding first, and the views
    // are then stored in the order they arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRankBinding>inflateInternal(inflater, R.layout.activity_my_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached, so the caller has
    // to add it to a parent itself.
    return ViewDataBinding.<ActivityMyRankBinding>inflateInternal(inflater, R.layout.activity_my_rank, null, false, component);
  }

  public static ActivityMyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyRankBinding)bind(component, view, R.layout.activity_my_rank);
  }
}
