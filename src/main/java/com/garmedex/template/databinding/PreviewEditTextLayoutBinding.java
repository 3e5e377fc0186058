/*
 * Binds the preview_edit_text_layout layout to a typed object that exposes its EditText and its
 * finish TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class PreviewEditTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView finishBtn;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views are kept in final fields,
   * so a binding holds the same view references for its whole life.
   */
  protected PreviewEditTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView finishBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.finishBtn = finishBtn;
  }

  @NonNull
  public static PreviewEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass unchanged to inflateInternal and have the same meaning they have
    // for LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewEditTextLayoutBinding>inflateInternal(inflater, R.layout.preview_edit_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the inflated layout has no parent until the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<PreviewEditTextLayoutBinding>inflateInternal(inflater, R.layout.preview_edit_text_layout, null, false, component);
  }

  public static PreviewEditTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewEditTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to preview_edit_text_layout, because the base bind call
    // returns only the general ViewDataBinding type.
    return (PreviewEditTextLayoutBinding)bind(component, view, R.layout.preview_edit_text_layout);
  }
}
