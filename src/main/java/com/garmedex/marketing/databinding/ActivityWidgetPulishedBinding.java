/*
 * Gives typed access to the published-widget screen's toolbar and RecyclerView. The binding is
 * created by inflating R.layout.activity_widget_pulished or by binding a view already inflated
 * from it.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;

/**
 * Holds no bound variables; only the two view references are declared.
 */
public abstract class ActivityWidgetPulishedBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here, and a RecyclerView draws nothing until both are set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LanroRexToolBar toolbar;

  protected ActivityWidgetPulishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LanroRexToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityWidgetPulishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and continues to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetPulishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetPulishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWidgetPulishedBinding)ViewDataBinding.<ActivityWidgetPulishedBinding>inflateInternal(inflater, R.layout.activity_widget_pulished, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetPulishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new root has no parent and the caller must attach it.
    return (ActivityWidgetPulishedBinding)ViewDataBinding.<ActivityWidgetPulishedBinding>inflateInternal(inflater, R.layout.activity_widget_pulished, null, false, component);
  }

  @NonNull
  public static ActivityWidgetPulishedBinding bind(@NonNull View view) {
    // Shortest path for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetPulishedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWidgetPulishedBinding)bind(component, view, R.layout.activity_widget_pulished);
  }
}
