/*
 * Binds the case_tail_choose_local_video_item_layout layout and exposes five of its views as
 * public final fields. Static inflate overloads create the views and bind overloads attach to
 * existing ones, and both route through ViewDataBinding with that one layout id. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), which stays null unless a default
 * has been set. The returned object is always a concrete subclass, because this class is abstract.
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

public abstract class CaseTailChooseLocalVideoItemLayoutBinding extends ViewDataBinding {
  public final ImageView isSelect;

  public final ConstraintLayout isSelectBtn;

  public final TextView time;

  public final ConstraintLayout timeBg;

  public final ImageView videoImg;

  /**
   * Receives the views already found in the inflated tree and stores each one once. The fields are
   * final, so a binding keeps the same view references for its whole life.
   */
  protected CaseTailChooseLocalVideoItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView isSelect, ConstraintLayout isSelectBtn, TextView time,
      ConstraintLayout timeBg, ImageView videoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isSelect = isSelect;
    this.isSelectBtn = isSelectBtn;
    this.time = time;
    this.timeBg = timeBg;
    this.videoImg = videoImg;
  }

  /**
   * In an adapter, pass the parent and false so the item gets the parent's layout parameters while
   * the list stays in charge of attaching it.
   */
  public static CaseTailChooseLocalVideoItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailChooseLocalVideoItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every path that builds views ends here or in the two-argument form, with the same layout id.
    return ViewDataBinding.<CaseTailChooseLocalVideoItemLayoutBinding>inflateInternal(inflater, R.layout.case_tail_choose_local_video_item_layout, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent, so layout parameters on the top view are not resolved.
   */
  public static CaseTailChooseLocalVideoItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailChooseLocalVideoItemLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CaseTailChooseLocalVideoItemLayoutBinding>inflateInternal(inflater, R.layout.case_tail_choose_local_video_item_layout, null, false, component);
  }

  /**
   * Use this for a view that already exists, for example an item view that has been inflated,
   * rather than creating a new tree.
   */
  public static CaseTailChooseLocalVideoItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CaseTailChooseLocalVideoItemLayoutBinding bind(View view, Object component) {
    // The library looks up the binder for this layout id, and the result is cast to this binding
    // type.
    return (CaseTailChooseLocalVideoItemLayoutBinding)bind(component, view, R.layout.case_tail_choose_local_video_item_layout);
  }
}
