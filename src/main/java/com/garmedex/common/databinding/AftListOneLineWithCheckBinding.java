package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

/**
 * Views of aft_list_one_line_with_check. Compared with the plain one-line row, ivCheck takes the
 * place of ivMore and tvMore.
 */
public abstract class AftListOneLineWithCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the four views are stored as given.
   */
  protected AftListOneLineWithCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, ImageView ivIcon, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AftListOneLineWithCheckBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AftListOneLineWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the row root is added to parent. With false, parent only supplies
    // the layout params.
    return ViewDataBinding.<AftListOneLineWithCheckBinding>inflateInternal(inflater, R.layout.aft_list_one_line_with_check, parent, attachToParent, component);
  }

  @NonNull
  public static AftListOneLineWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AftListOneLineWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from an enclosing ViewGroup are applied.
    return ViewDataBinding.<AftListOneLineWithCheckBinding>inflateInternal(inflater, R.layout.aft_list_one_line_with_check, null, false, component);
  }

  @NonNull
  public static AftListOneLineWithCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing runtime exceptions if app does not
   * use data binding. Type Object is only used by the binding adapter and is
   * relatively safe.
   */
  @Deprecated
  public static AftListOneLineWithCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from aft_list_one_line_with_check, because the result is cast to this
    // type.
    return (AftListOneLineWithCheckBinding)bind(component, view, R.layout.aft_list_one_line_with_check);
  }
}
