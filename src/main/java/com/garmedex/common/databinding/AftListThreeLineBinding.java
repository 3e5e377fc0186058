package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

/**
 * Views of aft_list_three_line. It has the same fields as the two-line row, and each is final and
 * marked non-null.
 */
public abstract class AftListThreeLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the seven views are stored in parameter
   * order.
   */
  protected AftListThreeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivMore, LinearLayout llText, TextView tvDesc, TextView tvMore,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.llText = llText;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AftListThreeLineBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AftListThreeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the row root is added to parent. With false, parent only supplies
    // the layout params.
    return ViewDataBinding.<AftListThreeLineBinding>inflateInternal(inflater, R.layout.aft_list_three_line, parent, attachToParent, component);
  }

  @NonNull
  public static AftListThreeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AftListThreeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from an enclosing ViewGroup are applied.
    return ViewDataBinding.<AftListThreeLineBinding>inflateInternal(inflater, R.layout.aft_list_three_line, null, false, component);
  }

  @NonNull
  public static AftListThreeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing runtime exceptions if app does not
   * use data binding. Type Object is only used by the binding adapter and is
   * relatively safe.
   */
  @Deprecated
  public static AftListThreeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from aft_list_three_line, because the result is cast to this type.
    return (AftListThreeLineBinding)bind(component, view, R.layout.aft_list_three_line);
  }
}
