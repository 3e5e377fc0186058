/*
 * Holds a typed reference to the single FrameLayout with id fragment in the
 * activity_ppht_balance_details layout. Instances come from static inflate or bind methods.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityPphtBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  /**
   * Set once by a subclass; the final field keeps the same FrameLayout for the binding's lifetime.
   */
  protected ActivityPphtBalanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtBalanceDetailsBinding>inflateInternal(inflater, R.layout.activity_ppht_balance_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container.
    return ViewDataBinding.<ActivityPphtBalanceDetailsBinding>inflateInternal(inflater, R.layout.activity_ppht_balance_details, null, false, component);
  }

  public static ActivityPphtBalanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPphtBalanceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base call returning the binding registered for this layout id.
    return (ActivityPphtBalanceDetailsBinding)bind(component, view, R.layout.activity_ppht_balance_details);
  }
}
