/*
 * Gives typed access to sixteen views of contest_item_new_layout, among them three
 * ConstraintLayout Groups and two plain views. The binding is built either by inflating the layout
 * or by binding an existing view, and both routes go through ViewDataBinding with this one layout
 * resource. Factories without a component argument pass DataBindingUtil's default to their
 * deprecated counterparts, which make the actual call.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ContestItemNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bg;

  /**
   * Declared as plain View, so only the generic View API is available here without a cast.
   */
  @NonNull
  public final View contestBg;

  @NonNull
  public final View contestBg1;

  @NonNull
  public final ImageView contestImg;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so those views are shown or hidden together.
   */
  @NonNull
  public final Group contestJoinGroup;

  @NonNull
  public final ImageView contestJoinImg;

  @NonNull
  public final Group contestLiveGroup;

  @NonNull
  public final ImageView contestLiveImg;

  @NonNull
  public final TextView contestState;

  @NonNull
  public final TextView contestTime;

  @NonNull
  public final TextView contestTitle;

  @NonNull
  public final Group contestVideoGroup;

  @NonNull
  public final ImageView contestVideoImg;

  @NonNull
  public final TextView joinNum;

  @NonNull
  public final TextView liveNum;

  @NonNull
  public final TextView videoNum;

  /**
   * There are sixteen positional view arguments, and several share a type: six TextViews, four
   * ImageViews, three Groups and two Views. The compiler cannot catch a swap between same-typed
   * arguments, so the order must follow the field list.
   */
  protected ContestItemNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bg, View contestBg, View contestBg1,
      ImageView contestImg, Group contestJoinGroup, ImageView contestJoinImg,
      Group contestLiveGroup, ImageView contestLiveImg, TextView contestState,
      TextView contestTime, TextView contestTitle, Group contestVideoGroup,
      ImageView contestVideoImg, TextView joinNum, TextView liveNum, TextView videoNum) {
    // Runs first, so the base binding holds the root and the component before the sixteen fields
    // are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.contestBg = contestBg;
    this.contestBg1 = contestBg1;
    this.contestImg = contestImg;
    this.contestJoinGroup = contestJoinGroup;
    this.contestJoinImg = contestJoinImg;
    this.contestLiveGroup = contestLiveGroup;
    this.contestLiveImg = contestLiveImg;
    this.contestState = contestState;
    this.contestTime = contestTime;
    this.contestTitle = contestTitle;
    this.contestVideoGroup = contestVideoGroup;
    this.contestVideoImg = contestVideoImg;
    this.joinNum = joinNum;
    this.liveNum = liveNum;
    this.videoNum = videoNum;
  }

  @NonNull
  public static ContestItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, true) adds the new tree to parent during this call, so
    // the caller must not add getRoot() to parent again.
    return ViewDataBinding.<ContestItemNewLayoutBinding>inflateInternal(inflater, R.layout.contest_item_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContestItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContestItemNewLayoutBinding>inflateInternal(inflater, R.layout.contest_item_new_layout, null, false, component);
  }

  public static ContestItemNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContestItemNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an already inflated view avoids creating a second tree; the layout resource must be
    // the one that view came from.
    return (ContestItemNewLayoutBinding)bind(component, view, R.layout.contest_item_new_layout);
  }
}
