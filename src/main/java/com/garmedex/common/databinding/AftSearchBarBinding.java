/*
 * Gives typed access to the views of the aft_search_bar layout: an input field, close and search
 * icons and a cancel label. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, while bind wraps a tree already inflated from it. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent(), which is null until a default is registered.
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

public abstract class AftSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvCancel;

  protected AftSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInput, ImageView ivClose, ImageView ivSearch, TextView tvCancel) {
    // Runs first so the base class holds the root view and sizes its observer table from
    // _localFieldCount; the four views are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static AftSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once; false uses root only to resolve the
    // layout params of the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AftSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AftSearchBarBinding>inflateInternal(inflater, R.layout.aft_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AftSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AftSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AftSearchBarBinding>inflateInternal(inflater, R.layout.aft_search_bar, null, false, component);
  }

  public static AftSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AftSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from aft_search_bar; the cast narrows the
    // generic binding the base bind returns.
    return (AftSearchBarBinding)bind(component, view, R.layout.aft_search_bar);
  }
}
