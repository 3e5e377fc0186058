/*
 * Declares typed references for the mdc3 layout: five buttons and a toolbar, which the protected
 * constructor stores after a subclass resolves them. The static inflate and bind methods target
 * that layout's id and hand the work to the data-binding runtime, taking the default component
 * from DataBindingUtil when none is given.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityMdc3Binding extends ViewDataBinding {

  @NonNull
  public final Button btnActionPanel;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnSelectDialog;

  @NonNull
  public final Button btnSingle;

  @NonNull
  public final LanroRexToolBar toolbar;

  /**
   * Stores the views as passed; _localFieldCount is the number of observable fields the subclass
   * will track, and the shown subclass passes zero.
   */
  protected ActivityMdc3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActionPanel, Button btnDate, Button btnDialog, Button btnSelectDialog,
      Button btnSingle, LanroRexToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionPanel = btnActionPanel;
    this.btnDate = btnDate;
    this.btnDialog = btnDialog;
    this.btnSelectDialog = btnSelectDialog;
    this.btnSingle = btnSingle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMdc3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMdc3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMdc3Binding>inflateInternal(inflater, R.layout.activity_mdc3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMdc3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMdc3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the returned root is detached.
    return ViewDataBinding.<ActivityMdc3Binding>inflateInternal(inflater, R.layout.activity_mdc3, null, false, component);
  }

  public static ActivityMdc3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMdc3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding type; the cast then narrows it.
    return (ActivityMdc3Binding)bind(component, view, R.layout.activity_mdc3);
  }
}
