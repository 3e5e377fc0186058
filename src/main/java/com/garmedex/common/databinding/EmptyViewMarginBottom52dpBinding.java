/*
 * Holds typed references to the views of an empty-state layout: a text view, an image view and a
 * constraint layout. Callers get an instance in one of two ways: the static inflate methods build
 * a new view tree, and the bind methods wrap a view that is already inflated. Both paths give the
 * layout resource id to the data binding runtime, which creates the concrete subclass. The
 * overloads without a component argument fetch the default binding component and pass it to the
 * overloads that take one.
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

public abstract class EmptyViewMarginBottom52dpBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView rankEmptyImg;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view arguments come from the subclass the runtime creates for this layout.
   * _localFieldCount goes unchanged to the base class, which uses it to size its tracking of
   * observed variables.
   */
  protected EmptyViewMarginBottom52dpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ImageView rankEmptyImg, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.rankEmptyImg = rankEmptyImg;
    this.rootView = rootView;
  }

  @NonNull
  public static EmptyViewMarginBottom52dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewMarginBottom52dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<EmptyViewMarginBottom52dpBinding>inflateInternal(inflater, R.layout.empty_view_margin_bottom_52dp, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewMarginBottom52dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewMarginBottom52dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyViewMarginBottom52dpBinding>inflateInternal(inflater, R.layout.empty_view_margin_bottom_52dp, null, false, component);
  }

  public static EmptyViewMarginBottom52dpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewMarginBottom52dpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the runtime chooses the binding class from the layout id passed here.
    // A view inflated from another layout gives no instance of this type.
    return (EmptyViewMarginBottom52dpBinding)bind(component, view, R.layout.empty_view_margin_bottom_52dp);
  }
}
