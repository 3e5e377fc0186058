package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

/**
 * Views of aft_dialog_layout. Each field is final and marked non-null, so the layout has to supply
 * every one of these views.
 */
public abstract class AftDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the six views are stored as given.
   */
  protected AftDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, AppCompatEditText etInput, TextView tvCheck,
      TextView tvContent, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etInput = etInput;
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @NonNull
  public static AftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, which may be null, and the four-argument overload
    // accepts null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing runtime exceptions if app does not
   * use data binding. Type Object is only used by the binding adapter and is
   * relatively safe.
   */
  @NonNull
  @Deprecated
  public static AftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent. With false, parent only supplies the
    // layout params.
    return ViewDataBinding.<AftDialogLayoutBinding>inflateInternal(inflater, R.layout.aft_dialog_layout, parent, attachToParent, component);
  }

  @NonNull
  public static AftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from an enclosing ViewGroup are applied.
    return ViewDataBinding.<AftDialogLayoutBinding>inflateInternal(inflater, R.layout.aft_dialog_layout, null, false, component);
  }

  @NonNull
  public static AftDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing runtime exceptions if app does not
   * use data binding. Type Object is only used by the binding adapter and is
   * relatively safe.
   */
  @Deprecated
  public static AftDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from aft_dialog_layout, because the result is cast to this type.
    return (AftDialogLayoutBinding)bind(component, view, R.layout.aft_dialog_layout);
  }
}
