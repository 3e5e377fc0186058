/*
 * Binds the diagnosis_item_layout resource, which exposes no named child views here. Callers reach
 * its content only through the root view that ViewDataBinding holds. The inflate and bind
 * overloads mirror one another: the short forms pass DataBindingUtil's default component to the
 * deprecated forms.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class DiagnosisItemLayoutBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because this binding holds no fields beyond what ViewDataBinding
   * keeps.
   */
  protected DiagnosisItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagnosisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the inflated root is added to parent. Otherwise parent only lends
    // layout parameters.
    return ViewDataBinding.<DiagnosisItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DiagnosisItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<DiagnosisItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_item_layout, null, false, component);
  }

  public static DiagnosisItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagnosisItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only for a root of diagnosis_item_layout.
    return (DiagnosisItemLayoutBinding)bind(component, view, R.layout.diagnosis_item_layout);
  }
}
