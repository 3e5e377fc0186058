/*
 * Binds the case_tail_item_layout layout and exposes seven of its views, mostly ConstraintLayouts,
 * image views and text views. The inflate overloads create a fresh tree and the bind overloads
 * wrap an existing one, and both delegate to ViewDataBinding with the same fixed layout id. Calls
 * without a component use DataBindingUtil.getDefaultComponent(). Instances are always subclasses,
 * because this class is abstract.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class CaseTailItemLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout deleteBg;

  public final ImageView isSelect;

  public final ConstraintLayout isSelectBtn;

  public final TextView selectTxt;

  public final TextView time;

  public final ConstraintLayout timeBg;

  public final ImageView videoImg;

  /**
   * Each view reference is stored once. Since every field is final, reassigning a view later means
   * binding again rather than setting a field.
   */
  protected CaseTailItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deleteBg, ImageView isSelect, ConstraintLayout isSelectBtn,
      TextView selectTxt, TextView time, ConstraintLayout timeBg, ImageView videoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBg = deleteBg;
    this.isSelect = isSelect;
    this.isSelectBtn = isSelectBtn;
    this.selectTxt = selectTxt;
    this.time = time;
    this.timeBg = timeBg;
    this.videoImg = videoImg;
  }

  /**
   * Typical adapter use passes the parent with false, which gives the item its layout parameters
   * without adding it to the list twice.
   */
  public static CaseTailItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // This is where the tree is actually built, from case_tail_item_layout with the given root and
    // attach flag.
    return ViewDataBinding.<CaseTailItemLayoutBinding>inflateInternal(inflater, R.layout.case_tail_item_layout, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree whose top-view layout attributes are not yet applied.
   */
  public static CaseTailItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CaseTailItemLayoutBinding>inflateInternal(inflater, R.layout.case_tail_item_layout, null, false, component);
  }

  /**
   * For a view that was inflated from this layout by some other means, for example a recycled item
   * view.
   */
  public static CaseTailItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailItemLayoutBinding bind(View view, Object component) {
    // The cast matches the binder that the library returns for this layout id.
    return (CaseTailItemLayoutBinding)bind(component, view, R.layout.case_tail_item_layout);
  }
}
