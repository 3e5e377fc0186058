/*
 * Gives typed access to an empty-state layout's image, tip text and ConstraintLayout, obtained by
 * inflating the layout resource or by binding a view tree that already exists. The short overloads
 * delegate to the longer ones with DataBindingUtil's default component.
 */
package com.garmedex.college.databinding;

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

import com.garmedex.college.R;

public abstract class PphtEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the three views once; the final fields keep this binding tied to a single view tree.
   */
  protected PphtEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyPic, ConstraintLayout rootView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyPic = ivEmptyPic;
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static PphtEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PphtEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns a binding of this type for its
    // root, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<PphtEmptyLayoutBinding>inflateInternal(inflater, R.layout.ppht_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PphtEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PphtEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means parent-dependent attributes on the layout root are
    // not turned into layout params.
    return ViewDataBinding.<PphtEmptyLayoutBinding>inflateInternal(inflater, R.layout.ppht_empty_layout, null, false, component);
  }

  public static PphtEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PphtEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared lookup result; the view must be the root of a tree built from this layout.
    return (PphtEmptyLayoutBinding)bind(component, view, R.layout.ppht_empty_layout);
  }
}
