/*
 * Abstract binding for the common_empty_view layout that exposes its image, tip text and
 * ConstraintLayout root as public final fields set once by the constructor. All the static inflate
 * and bind overloads resolve to R.layout.common_empty_view and fill in DataBindingUtil's default
 * component when the caller gives none. The class declares no binding variables, so it only gives
 * typed access to views that callers then change directly.
 */
package com.garmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.base.R;

@SuppressWarnings("unchecked")
public abstract class CommonEmptyViewBinding extends ViewDataBinding {
  public final ImageView ivEmptyPic;

  public final ConstraintLayout rootView;

  public final TextView tvTip;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the three view arguments are
   * stored as given, so a null passed here stays null in the public field.
   */
  protected CommonEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyPic, ConstraintLayout rootView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyPic = ivEmptyPic;
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    // When attachToRoot is true the inflated tree is added to root, which must then be non-null.
    return ViewDataBinding.<CommonEmptyViewBinding>inflateInternal(inflater, R.layout.common_empty_view, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // There is no parent and attachToRoot is false, so the caller must add getRoot() to its
    // container.
    return ViewDataBinding.<CommonEmptyViewBinding>inflateInternal(inflater, R.layout.common_empty_view, null, false, dataBindingComponent);
  }

  public static CommonEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyViewBinding bind(@NonNull View view, Object dataBindingComponent) {
    // The cast relies on view being the root of a common_empty_view layout.
    return (CommonEmptyViewBinding)bind(dataBindingComponent, view, R.layout.common_empty_view);
  }
}
