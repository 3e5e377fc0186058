/*
 * Binds the case_tail_edit_fragment_layout layout. It holds ten of its views, among them a
 * RecyclerView, text and image views, a plain View pair and a ConstraintLayout Group. Creation
 * goes through the static inflate overloads, which build the tree, or the bind overloads, which
 * attach to an existing view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and all paths end in ViewDataBinding calls that name this
 * one layout id. Because the class is abstract, the objects returned are subclasses that the
 * library selects for that layout.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.template.R;

public abstract class CaseTailEditFragmentLayoutBinding extends ViewDataBinding {
  public final ImageView addIcon;

  public final ConstraintLayout addTail;

  public final TextView addText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View line;

  public final RecyclerView recyclerview;

  public final TextView setCaseTailBtn;

  public final View setCaseTailBtnBg;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references together, so
   * hiding it hides all of its members at once.
   */
  public final Group setTailGroup;

  public final TextView tv;

  public final TextView tv1;

  /**
   * The arguments must arrive in the same order as the parameters, because each one is assigned to
   * the field of the same name and the types of several neighbouring arguments are the same.
   */
  protected CaseTailEditFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIcon, ConstraintLayout addTail, TextView addText, View line,
      RecyclerView recyclerview, TextView setCaseTailBtn, View setCaseTailBtnBg, Group setTailGroup,
      TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.addTail = addTail;
    this.addText = addText;
    this.line = line;
    this.recyclerview = recyclerview;
    this.setCaseTailBtn = setCaseTailBtn;
    this.setCaseTailBtnBg = setCaseTailBtnBg;
    this.setTailGroup = setTailGroup;
    this.tv = tv;
    this.tv1 = tv1;
  }

  /**
   * For a fragment, pass the container and false so the fragment manager attaches the root itself.
   */
  public static CaseTailEditFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailEditFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id is fixed, so changing which XML this binding uses means changing it here and
    // in the other overloads.
    return ViewDataBinding.<CaseTailEditFragmentLayoutBinding>inflateInternal(inflater, R.layout.case_tail_edit_fragment_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is not attached anywhere and layout attributes on the top
   * view are ignored until it is placed.
   */
  public static CaseTailEditFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailEditFragmentLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CaseTailEditFragmentLayoutBinding>inflateInternal(inflater, R.layout.case_tail_edit_fragment_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, such as a fragment's root view, instead
   * of building a new one.
   */
  public static CaseTailEditFragmentLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailEditFragmentLayoutBinding bind(View view, Object component) {
    // The returned binder is cast to this type, matching the layout id that was passed.
    return (CaseTailEditFragmentLayoutBinding)bind(component, view, R.layout.case_tail_edit_fragment_layout);
  }
}
