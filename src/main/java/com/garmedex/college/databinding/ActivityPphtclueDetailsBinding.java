/*
 * Gives typed access to the LinearLayout, FrameLayout and plain View of the
 * activity_pphtclue_details layout. The inflate overloads produce the tree from
 * R.layout.activity_pphtclue_details through ViewDataBinding.inflateInternal. The bind overloads
 * wrap an existing tree through ViewDataBinding.bind. Each overload that takes no component calls
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated Object-typed overload, so
 * all paths meet in two library calls.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

/**
 * The protected constructor limits creation to subclasses and the static factories.
 */
public abstract class ActivityPphtclueDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final View statusView;

  protected ActivityPphtclueDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, View statusView) {
    // The superclass receives the component, the root and the local field count before the three
    // final view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityPphtclueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtclueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root as a child; otherwise it is returned
    // detached.
    return ViewDataBinding.<ActivityPphtclueDetailsBinding>inflateInternal(inflater, R.layout.activity_pphtclue_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtclueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtclueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityPphtclueDetailsBinding>inflateInternal(inflater, R.layout.activity_pphtclue_details, null, false, component);
  }

  @NonNull
  public static ActivityPphtclueDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPphtclueDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_pphtclue_details, because the result is cast to this
    // type.
    return (ActivityPphtclueDetailsBinding)bind(component, view, R.layout.activity_pphtclue_details);
  }
}
