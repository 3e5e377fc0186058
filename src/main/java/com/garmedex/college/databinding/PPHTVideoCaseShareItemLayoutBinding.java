/*
 * Holds typed references to the views of the video case share item layout, so callers reach each
 * TextView, Barrier, ImageView and the root ConstraintLayout without calling findViewById. An
 * instance comes from inflate, which builds the view tree from the layout resource, or from bind,
 * which wraps a view tree that already exists. Both routes resolve to the concrete subclass, which
 * looks up the views and fills these final fields once in its constructor. The short overloads
 * pass DataBindingUtil's default component to the longer ones, so each operation has a single code
 * path.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class PPHTVideoCaseShareItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView clickNumTv;

  @NonNull
  public final TextView clueNum;

  @NonNull
  public final TextView clueNumTv;

  @NonNull
  public final TextView cluePrice;

  @NonNull
  public final TextView company;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final Barrier thirdBarrier;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView turnNum;

  @NonNull
  public final TextView turnNumTv;

  @NonNull
  public final ImageView videoCover;

  /**
   * The subclass passes bindings[0] here, the root of the mapped tree, so this is the top-level
   * container of the item.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Each view argument is stored once in a final field, so a binding stays tied to the views of
   * the tree it was built from for its whole life.
   */
  protected PPHTVideoCaseShareItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clickNum, TextView clickNumTv, TextView clueNum,
      TextView clueNumTv, TextView cluePrice, TextView company, View dottedLine,
      Barrier firstBarrier, TextView name, TextView playNum, Barrier secondBarrier,
      Barrier thirdBarrier, TextView time, TextView tip, TextView turnNum, TextView turnNumTv,
      ImageView videoCover, ConstraintLayout viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickNum = clickNum;
    this.clickNumTv = clickNumTv;
    this.clueNum = clueNum;
    this.clueNumTv = clueNumTv;
    this.cluePrice = cluePrice;
    this.company = company;
    this.dottedLine = dottedLine;
    this.firstBarrier = firstBarrier;
    this.name = name;
    this.playNum = playNum;
    this.secondBarrier = secondBarrier;
    this.thirdBarrier = thirdBarrier;
    this.time = time;
    this.tip = tip;
    this.turnNum = turnNum;
    this.turnNumTv = turnNumTv;
    this.videoCover = videoCover;
    this.viewGroup = viewGroup;
  }

  @NonNull
  public static PPHTVideoCaseShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; a non-null root with
    // attachToRoot false still lets the parent build layout params for the inflated root without
    // adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PPHTVideoCaseShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PPHTVideoCaseShareItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_video_case_share_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PPHTVideoCaseShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attributes on the layout root that depend on a parent are not
    // turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PPHTVideoCaseShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PPHTVideoCaseShareItemLayoutBinding>inflateInternal(inflater, R.layout.p_p_h_t_video_case_share_item_layout, null, false, component);
  }

  public static PPHTVideoCaseShareItemLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree built from this layout, because the lookup is keyed by
    // that layout's resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PPHTVideoCaseShareItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PPHTVideoCaseShareItemLayoutBinding)bind(component, view, R.layout.p_p_h_t_video_case_share_item_layout);
  }
}
