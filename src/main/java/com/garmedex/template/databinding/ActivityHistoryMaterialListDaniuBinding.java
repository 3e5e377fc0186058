/*
 * Gives typed access to the views of the activity_history_material_list_daniu layout, so callers
 * never search the tree by id. The inflate overloads build a new view tree from that layout and
 * return a binding for it. The bind overloads wrap a view that was already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * counterpart. The class is abstract, so each returned object is a concrete subclass that the data
 * binding library picks from the layout id.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.template.R;

public abstract class ActivityHistoryMaterialListDaniuBinding extends ViewDataBinding {
  public final ImageView closeTips;

  public final FrameLayout flAdd;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlTips;

  public final TextView tv1;

  public final TextView tvAdd;

  public final TextView tvDuration;

  public final TextView tvImg;

  public final TextView tvTitle;

  /**
   * Only subclasses call this. The super call records the root view and component and prepares
   * tracking for _localFieldCount observed variables. Each view argument is then kept in its
   * public final field for the life of the binding.
   */
  protected ActivityHistoryMaterialListDaniuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeTips, FrameLayout flAdd, ImageView ivBack,
      RecyclerView recyclerView, RelativeLayout rlTips, TextView tv1, TextView tvAdd,
      TextView tvDuration, TextView tvImg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTips = closeTips;
    this.flAdd = flAdd;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlTips = rlTips;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvDuration = tvDuration;
    this.tvImg = tvImg;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters for the top view, and the caller must add the returned root view itself.
   */
  public static ActivityHistoryMaterialListDaniuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHistoryMaterialListDaniuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed here, so the tree always comes from
    // activity_history_material_list_daniu whatever component is passed.
    return ViewDataBinding.<ActivityHistoryMaterialListDaniuBinding>inflateInternal(inflater, R.layout.activity_history_material_list_daniu, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's layout attributes are not resolved against any container until
   * the caller places the view.
   */
  public static ActivityHistoryMaterialListDaniuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHistoryMaterialListDaniuBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityHistoryMaterialListDaniuBinding>inflateInternal(inflater, R.layout.activity_history_material_list_daniu, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of building a new one.
   */
  public static ActivityHistoryMaterialListDaniuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHistoryMaterialListDaniuBinding bind(View view, Object component) {
    // The cast holds because the library maps this layout id to a subclass of this type.
    return (ActivityHistoryMaterialListDaniuBinding)bind(component, view, R.layout.activity_history_material_list_daniu);
  }
}
