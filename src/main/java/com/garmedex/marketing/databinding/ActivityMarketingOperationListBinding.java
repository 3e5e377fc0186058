/*
 * Exposes the two views of the activity_marketing_operation_list layout, a LinearLayout and a
 * FrameLayout. They have the same field names and types as in ActivityMarketingOperationBinding,
 * but they are tied to a different layout resource. The static inflate overloads inflate that
 * resource, and bind wraps an existing tree. Both delegate to ViewDataBinding, and the overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public abstract class ActivityMarketingOperationListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Stores the two views unchanged. A concrete subclass supplies them after finding them in
   * activity_marketing_operation_list, and it passes its count of observed fields through to
   * ViewDataBinding.
   */
  protected ActivityMarketingOperationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityMarketingOperationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingOperationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies LayoutParams and the
    // returned tree stays detached.
    return ViewDataBinding.<ActivityMarketingOperationListBinding>inflateInternal(inflater, R.layout.activity_marketing_operation_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingOperationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent, attachToRoot false and the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingOperationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingOperationListBinding>inflateInternal(inflater, R.layout.activity_marketing_operation_list, null, false, component);
  }

  public static ActivityMarketingOperationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingOperationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on view being the root of activity_marketing_operation_list. A view from the
    // similarly shaped activity_marketing_operation layout would be looked up under that other
    // layout id instead.
    return (ActivityMarketingOperationListBinding)bind(component, view, R.layout.activity_marketing_operation_list);
  }
}
