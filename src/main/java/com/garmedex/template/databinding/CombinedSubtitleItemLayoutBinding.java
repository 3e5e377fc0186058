/*
 * Binds the combined_subtitle_item_layout layout and keeps four of its views: two image views, a
 * progress bar and a ConstraintLayout. The inflate overloads create the tree and the bind
 * overloads wrap an existing view, and all of them resolve to ViewDataBinding calls with this
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The returned
 * instance is a subclass chosen by the library, because the class is abstract.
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

public abstract class CombinedSubtitleItemLayoutBinding extends ViewDataBinding {
  public final ImageView effectImg;

  public final ImageView ivDownload;

  public final ProgressBar pbDownload;

  /**
   * Kept as its own field, separate from the root that ViewDataBinding tracks. getRoot() is not
   * guaranteed to return this object.
   */
  public final ConstraintLayout rootView;

  /**
   * Stores each view once in a final field after the super call has registered the root view and
   * the component.
   */
  protected CombinedSubtitleItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView effectImg, ImageView ivDownload, ProgressBar pbDownload,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectImg = effectImg;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.rootView = rootView;
  }

  /**
   * Pass the parent with false when creating list items, so the layout parameters come from the
   * parent but the item is not attached here.
   */
  public static CombinedSubtitleItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CombinedSubtitleItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id is fixed to combined_subtitle_item_layout. The flower_compound_item_layout
    // binding has the same field shape, but its instances are not interchangeable with these.
    return ViewDataBinding.<CombinedSubtitleItemLayoutBinding>inflateInternal(inflater, R.layout.combined_subtitle_item_layout, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent to resolve the top view's layout attributes.
   */
  public static CombinedSubtitleItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CombinedSubtitleItemLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CombinedSubtitleItemLayoutBinding>inflateInternal(inflater, R.layout.combined_subtitle_item_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from combined_subtitle_item_layout instead of building
   * one.
   */
  public static CombinedSubtitleItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CombinedSubtitleItemLayoutBinding bind(View view, Object component) {
    // Cast to this type, to match the binder for this layout id.
    return (CombinedSubtitleItemLayoutBinding)bind(component, view, R.layout.combined_subtitle_item_layout);
  }
}
