package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

/**
 * Holds the two views of R.layout.activity_details_page_layout_new: activityBack and the
 * FrameLayout named fragment.
 */
public abstract class ActivityDetailsPageLayoutNewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * activityBack and fragment must arrive in this order from the subclass's slots.
   */
  protected ActivityDetailsPageLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityDetailsPageLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailsPageLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityDetailsPageLayoutNewBinding>inflateInternal(inflater, R.layout.activity_details_page_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsPageLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailsPageLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_* attributes have nothing to resolve
    // against.
    return ViewDataBinding.<ActivityDetailsPageLayoutNewBinding>inflateInternal(inflater, R.layout.activity_details_page_layout_new, null, false, component);
  }

  public static ActivityDetailsPageLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use {@link #bind(View)} if 
   * bindingComponent is not needed.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityDetailsPageLayoutNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_details_page_layout_new, or the cast will
    // not hold.
    return (ActivityDetailsPageLayoutNewBinding)bind(component, view, R.layout.activity_details_page_layout_new);
  }
}
