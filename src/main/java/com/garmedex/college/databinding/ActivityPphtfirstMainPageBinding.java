/*
 * Binds the activity_pphtfirst_main_page layout to two final fields, a LinearLayout and a
 * FrameLayout, set once at construction. The static inflate overloads create the tree from
 * R.layout.activity_pphtfirst_main_page with ViewDataBinding.inflateInternal. The bind overloads
 * attach to an existing tree with ViewDataBinding.bind. Overloads without a component fill it in
 * from DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept
 * it as Object.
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
 * The class is abstract with a protected constructor, so callers obtain it from the static inflate
 * or bind methods.
 */
public abstract class ActivityPphtfirstMainPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityPphtfirstMainPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    // ViewDataBinding is initialised before the two view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityPphtfirstMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, possibly null, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtfirstMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument variant, both keyed on the same layout
    // resource.
    return ViewDataBinding.<ActivityPphtfirstMainPageBinding>inflateInternal(inflater, R.layout.activity_pphtfirst_main_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtfirstMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtfirstMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root view.
    return ViewDataBinding.<ActivityPphtfirstMainPageBinding>inflateInternal(inflater, R.layout.activity_pphtfirst_main_page, null, false, component);
  }

  @NonNull
  public static ActivityPphtfirstMainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPphtfirstMainPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view tree inflated from activity_pphtfirst_main_page, because the result is
    // cast to this type.
    return (ActivityPphtfirstMainPageBinding)bind(component, view, R.layout.activity_pphtfirst_main_page);
  }
}
