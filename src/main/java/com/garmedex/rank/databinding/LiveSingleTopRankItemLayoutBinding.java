/*
 * Declares typed, final fields for the thirteen views of live_single_top_rank_item_layout: three
 * ImageViews, nine TextViews and the ConstraintLayout rootView. The static inflate overloads
 * create a row and its binding, and bind wraps an existing row; overloads without a component take
 * DataBindingUtil's default and forward to the deprecated forms that pass the layout id to
 * ViewDataBinding. The class is abstract, and LiveSingleTopRankItemLayoutBindingImpl supplies the
 * views by casting slots of the array it maps from the row.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.rank.R;

public abstract class LiveSingleTopRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandDouyin;

  @NonNull
  public final ImageView brandKuaishou;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView mine;

  @NonNull
  public final TextView position;

  /**
   * LiveSingleTopRankItemLayoutBindingImpl fills this from slot 0 of its mapped array, the
   * layout's root, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView width1;

  @NonNull
  public final TextView width2;

  /**
   * Thirteen views in a fixed order; LiveSingleTopRankItemLayoutBindingImpl passes its array slots
   * in this same order, so reordering parameters here means reordering the casts there too.
   */
  protected LiveSingleTopRankItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView brandDouyin, ImageView brandKuaishou, ImageView liveImg,
      TextView liveTitle, TextView mine, TextView position, ConstraintLayout rootView,
      TextView userCompany, TextView userName, TextView value1, TextView value2, TextView width1,
      TextView width2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandDouyin = brandDouyin;
    this.brandKuaishou = brandKuaishou;
    this.liveImg = liveImg;
    this.liveTitle = liveTitle;
    this.mine = mine;
    this.position = position;
    this.rootView = rootView;
    this.userCompany = userCompany;
    this.userName = userName;
    this.value1 = value1;
    this.value2 = value2;
    this.width1 = width1;
    this.width2 = width2;
  }

  @NonNull
  public static LiveSingleTopRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument form with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveSingleTopRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the row is detached and its layout attributes are not resolved
    // against a container.
    return ViewDataBinding.<LiveSingleTopRankItemLayoutBinding>inflateInternal(inflater, R.layout.live_single_top_rank_item_layout, null, false, component);
  }

  @NonNull
  public static LiveSingleTopRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list as root with attachToRoot false gives the row proper layout parameters
    // while leaving adding it to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveSingleTopRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LiveSingleTopRankItemLayoutBinding>inflateInternal(inflater, R.layout.live_single_top_rank_item_layout, root, attachToRoot, component);
  }

  public static LiveSingleTopRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveSingleTopRankItemLayoutBinding bind(@NonNull View view, Object component) {
    // The binding looked up for live_single_top_rank_item_layout is cast here, so view should be a
    // root inflated from that layout.
    return (LiveSingleTopRankItemLayoutBinding)bind(component, view, R.layout.live_single_top_rank_item_layout);
  }
}
