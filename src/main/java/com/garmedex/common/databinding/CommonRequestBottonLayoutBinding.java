/*
 * Holds the views of common_request_botton_layout: a ProgressBar loading, a LinearLayout saveBtn
 * and a TextView text. Instances come either from the static inflate overloads, which build a
 * fresh tree through ViewDataBinding.inflateInternal, or from bind, which adopts an existing one.
 * The simpler overloads forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

public abstract class CommonRequestBottonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final TextView text;

  protected CommonRequestBottonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loading, LinearLayout saveBtn, TextView text) {
    // super runs first; the three views are then stored in final fields that stay fixed for the
    // life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.saveBtn = saveBtn;
    this.text = text;
  }

  @NonNull
  public static CommonRequestBottonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no effect and the root's layout params are
    // not resolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRequestBottonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRequestBottonLayoutBinding>inflateInternal(inflater, R.layout.common_request_botton_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRequestBottonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRequestBottonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; the caller adds getRoot() to a parent.
    return ViewDataBinding.<CommonRequestBottonLayoutBinding>inflateInternal(inflater, R.layout.common_request_botton_layout, null, false, component);
  }

  public static CommonRequestBottonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRequestBottonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from common_request_botton_layout; component may be
    // null.
    return (CommonRequestBottonLayoutBinding)bind(component, view, R.layout.common_request_botton_layout);
  }
}
