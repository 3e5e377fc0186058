/*
 * Holds five views of the activity_pphtbalance_details layout: a LinearLayout, a FrameLayout, two
 * plain Views and a TextView, each final and non-null. Creation goes either through inflation of
 * R.layout.activity_pphtbalance_details via ViewDataBinding.inflateInternal or through binding an
 * existing tree via ViewDataBinding.bind. The convenience overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take the component as
 * Object. After construction, callers reach each view through its public field.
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

/**
 * Both statusView and titleBg are typed as plain View, so only base View methods are available on
 * them.
 */
public abstract class ActivityPphtbalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final View statusView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleTv;

  protected ActivityPphtbalanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, View statusView,
      View titleBg, TextView titleTv) {
    // The order of the five assignments matches the constructor parameters; two of them share the
    // type View, so a swapped argument would not be caught by the compiler.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.statusView = statusView;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityPphtbalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtbalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root may be null, and then attachToRoot has no parent to act on.
    return ViewDataBinding.<ActivityPphtbalanceDetailsBinding>inflateInternal(inflater, R.layout.activity_pphtbalance_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtbalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtbalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is always inflated without a parent and returned unattached.
    return ViewDataBinding.<ActivityPphtbalanceDetailsBinding>inflateInternal(inflater, R.layout.activity_pphtbalance_details, null, false, component);
  }

  @NonNull
  public static ActivityPphtbalanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPphtbalanceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a tree inflated from activity_pphtbalance_details can be bound here; the result is cast
    // to this type.
    return (ActivityPphtbalanceDetailsBinding)bind(component, view, R.layout.activity_pphtbalance_details);
  }
}
