/*
 * Wraps the activity_marketing_operation layout and exposes its LinearLayout and FrameLayout as
 * final fields. There are two ways to get an instance: inflate the layout through the static
 * inflate overloads, or bind to a view tree that has already been inflated. Every path converges
 * on ViewDataBinding with this layout's resource id. The overloads without a component argument
 * fill in DataBindingUtil's default component.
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

public abstract class ActivityMarketingOperationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * The two views are stored exactly as given and nothing checks them here, so a subclass must
   * pass the views it found in this layout. _localFieldCount goes to ViewDataBinding to size its
   * table of observed fields.
   */
  protected ActivityMarketingOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityMarketingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root, and root must then be non-null.
    return ViewDataBinding.<ActivityMarketingOperationBinding>inflateInternal(inflater, R.layout.activity_marketing_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingOperationBinding>inflateInternal(inflater, R.layout.activity_marketing_operation, null, false, component);
  }

  public static ActivityMarketingOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of activity_marketing_operation, since the result of
    // the lookup by layout id is cast to this class.
    return (ActivityMarketingOperationBinding)bind(component, view, R.layout.activity_marketing_operation);
  }
}
