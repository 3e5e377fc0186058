package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

/**
 * Holds the single nameTv view of p_p_h_t_palrform_layout. Instances come only from inflate or
 * bind.
 */
public abstract class PPHTPalrformLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  /**
   * The only view is nameTv, so the constructor has no ordering risk between view arguments.
   */
  protected PPHTPalrformLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
  }

  /**
   * If attachToRoot is true, root must be non-null to receive the inflated view.
   */
  @NonNull
  public static PPHTPalrformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTPalrformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTPalrformLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_palrform_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in XML are not applied.
   */
  @NonNull
  public static PPHTPalrformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PPHTPalrformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTPalrformLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_palrform_layout, null, false, component);
  }

  /**
   * The view must be the root of p_p_h_t_palrform_layout. The default component may be null.
   */
  public static PPHTPalrformLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.setDefaultComponent
   * to set a custom DataBindingComponent.
   */
  @Deprecated
  public static PPHTPalrformLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PPHTPalrformLayoutBinding)bind(component, view, R.layout.p_p_h_t_palrform_layout);
  }
}
