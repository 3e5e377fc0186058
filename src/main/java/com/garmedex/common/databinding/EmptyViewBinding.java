/*
 * Holds the views of empty_view: a TextView emptyText, an ImageView rankEmptyImg and a
 * ConstraintLayout rootView. The binding is built either by inflate, which creates the tree
 * through ViewDataBinding.inflateInternal, or by bind on an existing tree.
 */
package com.garmedex.common.databinding;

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

import com.garmedex.common.R;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView rankEmptyImg;

  /**
   * rootView is the view stored under this field. It is not necessarily the object getRoot()
   * returns, so check the layout before treating the two as one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ImageView rankEmptyImg, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.rankEmptyImg = rankEmptyImg;
    this.rootView = rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes attachToRoot irrelevant and leaves the root's layout params unresolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; callers add getRoot() to a parent themselves.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null; view must be the root of an empty_view tree.
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }
}
