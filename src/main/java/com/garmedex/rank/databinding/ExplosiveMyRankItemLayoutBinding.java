/*
 * Gives typed handles to the ten views of the explosive_my_rank_item_layout layout, four
 * ImageViews and six TextViews. Each inflate overload ends in ViewDataBinding.inflateInternal and
 * each bind overload in the static ViewDataBinding bind, both with
 * R.layout.explosive_my_rank_item_layout. The overloads with no component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor fixes every view field once, and the
 * fields are final.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.rank.R;

public abstract class ExplosiveMyRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dongchediImg;

  @NonNull
  public final ImageView douyinImg;

  @NonNull
  public final ImageView kuaishouImg;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView widthView;

  @NonNull
  public final TextView widthViewOne;

  @NonNull
  public final ImageView workerImg;

  /**
   * Views are matched to fields purely by argument position. With six TextView and four ImageView
   * parameters, reordering them would compile yet bind the wrong views.
   */
  protected ExplosiveMyRankItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dongchediImg, ImageView douyinImg, ImageView kuaishouImg,
      TextView position, TextView rankNum, TextView userCompany, TextView userName,
      TextView widthView, TextView widthViewOne, ImageView workerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dongchediImg = dongchediImg;
    this.douyinImg = douyinImg;
    this.kuaishouImg = kuaishouImg;
    this.position = position;
    this.rankNum = rankNum;
    this.userCompany = userCompany;
    this.userName = userName;
    this.widthView = widthView;
    this.widthViewOne = widthViewOne;
    this.workerImg = workerImg;
  }

  @NonNull
  public static ExplosiveMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplosiveMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lets the inflater size the view from root's layout
    // params without adding it; true also adds it to root.
    return ViewDataBinding.<ExplosiveMyRankItemLayoutBinding>inflateInternal(inflater, R.layout.explosive_my_rank_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExplosiveMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that adds the default component and leads to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplosiveMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExplosiveMyRankItemLayoutBinding>inflateInternal(inflater, R.layout.explosive_my_rank_item_layout, null, false, component);
  }

  public static ExplosiveMyRankItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating new ones, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExplosiveMyRankItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ExplosiveMyRankItemLayoutBinding)bind(component, view, R.layout.explosive_my_rank_item_layout);
  }
}
