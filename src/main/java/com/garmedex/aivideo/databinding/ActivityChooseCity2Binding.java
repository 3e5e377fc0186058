/*
 * Holds the two views of activity_choose_city2, a LinearLayout and a FrameLayout, as final fields,
 * with static factories that inflate the layout or wrap an existing root of it. Every factory ends
 * in ViewDataBinding with R.layout.activity_choose_city2, which creates the subclass and fills the
 * fields through the protected constructor.
 */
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

public abstract class ActivityChooseCity2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Only stores the two views; there are no binding variables.
   */
  protected ActivityChooseCity2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityChooseCity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseCity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCity2Binding>inflateInternal(inflater, R.layout.activity_choose_city2, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller places the root view.
   */
  @NonNull
  public static ActivityChooseCity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseCity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCity2Binding>inflateInternal(inflater, R.layout.activity_choose_city2, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout; nothing is inflated.
   */
  public static ActivityChooseCity2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseCity2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseCity2Binding)bind(component, view, R.layout.activity_choose_city2);
  }
}
