/*
 * Binds the case_tail_preview_item_layout layout but declares no view fields, so callers reach its
 * views only through getRoot() or by searching that root. It keeps the same creation paths as the
 * other bindings. Inflate builds the tree, bind wraps an existing one, and the forms without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete instance returned is a
 * subclass, because this class is abstract.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class CaseTailPreviewItemLayoutBinding extends ViewDataBinding {
  /**
   * Just passes the component, root and observed-field count to ViewDataBinding, because there are
   * no view references to store.
   */
  protected CaseTailPreviewItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The attachToRoot rule is the same as for the other bindings: true adds the tree to root, while
   * false uses root only for layout parameters.
   */
  public static CaseTailPreviewItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailPreviewItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The fixed layout id ties this binding to case_tail_preview_item_layout alone.
    return ViewDataBinding.<CaseTailPreviewItemLayoutBinding>inflateInternal(inflater, R.layout.case_tail_preview_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent, so the tree comes back detached and its top-view layout attributes are unresolved.
   */
  public static CaseTailPreviewItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailPreviewItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CaseTailPreviewItemLayoutBinding>inflateInternal(inflater, R.layout.case_tail_preview_item_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static CaseTailPreviewItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailPreviewItemLayoutBinding bind(View view, Object component) {
    // The cast is to this binding type, which is what the library maps to this layout id.
    return (CaseTailPreviewItemLayoutBinding)bind(component, view, R.layout.case_tail_preview_item_layout);
  }
}
