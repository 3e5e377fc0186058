/*
 * Binds the flower_compound_item_layout layout and holds four of its views: two image views, a
 * progress bar and a ConstraintLayout. Inflate overloads create new views and bind overloads wrap
 * existing ones, and both delegate to ViewDataBinding with this layout id. The variants without a
 * component supply DataBindingUtil.getDefaultComponent(). Callers get a concrete subclass, because
 * this class is abstract.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class FlowerCompoundItemLayoutBinding extends ViewDataBinding {
  public final ImageView effectImg;

  public final ImageView ivDownload;

  public final ProgressBar pbDownload;

  /**
   * A separate field from the root that ViewDataBinding tracks, so it should not be assumed to be
   * the same object getRoot() returns.
   */
  public final ConstraintLayout rootView;

  /**
   * The arguments are assigned in declaration order to the final fields of the same name.
   */
  protected FlowerCompoundItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView effectImg, ImageView ivDownload, ProgressBar pbDownload,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectImg = effectImg;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.rootView = rootView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the new tree is also
   * added to it.
   */
  public static FlowerCompoundItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FlowerCompoundItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Builds the tree from flower_compound_item_layout. Although the fields match those of the
    // combined subtitle binding, this binding only ever wraps this layout.
    return ViewDataBinding.<FlowerCompoundItemLayoutBinding>inflateInternal(inflater, R.layout.flower_compound_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent, so the caller must place the detached tree and its top-view layout attributes wait
   * until then.
   */
  public static FlowerCompoundItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FlowerCompoundItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FlowerCompoundItemLayoutBinding>inflateInternal(inflater, R.layout.flower_compound_item_layout, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, for example a recycled list item.
   */
  public static FlowerCompoundItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FlowerCompoundItemLayoutBinding bind(View view, Object component) {
    // The cast follows from the library mapping this layout id to this binding type.
    return (FlowerCompoundItemLayoutBinding)bind(component, view, R.layout.flower_compound_item_layout);
  }
}
