/*
 * Holds typed references to the views of the activity_fhl_host layout plus one bindable
 * FhlHostViewModel variable. It provides static factories that inflate the layout or attach to an
 * existing tree. The component-less overloads forward with DataBindingUtil's default component to
 * the overloads that call inflateInternal or bind with R.layout.activity_fhl_host. Unlike the
 * other layouts shown, the root RelativeLayout is exposed as the field rl.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.host.FhlHostViewModel;

public abstract class ActivityFhlHostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final LinearLayout ivCreation;

  @NonNull
  public final ImageView ivFloating;

  @NonNull
  public final ImageView ivKeqing;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivWatchLeaveInfoWar;

  @NonNull
  public final LinearLayout llCollege;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llKeqing;

  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llRank;

  /**
   * The layout's root view, the one that getRoot() returns for this binding.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected FhlHostViewModel mViewModel;

  /**
   * The parameter order is a contract with ActivityFhlHostBindingImpl. Eight parameters are
   * LinearLayouts and four are ImageViews, so a swap would compile but mix up the fields.
   */
  protected ActivityFhlHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conBottom, FrameLayout content, FrameLayout flDelete,
      LinearLayout ivCreation, ImageView ivFloating, ImageView ivKeqing, ImageView ivNew,
      ImageView ivWatchLeaveInfoWar, LinearLayout llCollege, LinearLayout llData,
      LinearLayout llKeqing, LinearLayout llMake, LinearLayout llMessage, LinearLayout llMine,
      LinearLayout llRank, RelativeLayout rl, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBottom = conBottom;
    this.content = content;
    this.flDelete = flDelete;
    this.ivCreation = ivCreation;
    this.ivFloating = ivFloating;
    this.ivKeqing = ivKeqing;
    this.ivNew = ivNew;
    this.ivWatchLeaveInfoWar = ivWatchLeaveInfoWar;
    this.llCollege = llCollege;
    this.llData = llData;
    this.llKeqing = llKeqing;
    this.llMake = llMake;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.llRank = llRank;
    this.rl = rl;
    this.tvDelete = tvDelete;
  }

  /**
   * Implemented by the subclass, which also routes setVariable calls for this variable here.
   */
  public abstract void setViewModel(@Nullable FhlHostViewModel viewModel);

  @Nullable
  public FhlHostViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it has never been called.
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityFhlHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static ActivityFhlHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for activity_fhl_host, cast to this type.
    return ViewDataBinding.<ActivityFhlHostBinding>inflateInternal(inflater, R.layout.activity_fhl_host, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityFhlHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static ActivityFhlHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the XML layout params on rl are not resolved against a container.
    return ViewDataBinding.<ActivityFhlHostBinding>inflateInternal(inflater, R.layout.activity_fhl_host, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_fhl_host layout.
   */
  public static ActivityFhlHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFhlHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses the same layout id as the inflate paths.
    return (ActivityFhlHostBinding)bind(component, view, R.layout.activity_fhl_host);
  }
}
