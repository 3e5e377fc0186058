/*
 * Gives typed handles to the ten views of the explosive_rank_item_layout layout, four ImageViews
 * and six TextViews, with the same field set as the explosive_my_rank_item_layout binding.
 * Inflating goes through the inflate overloads and ends in ViewDataBinding.inflateInternal, while
 * wrapping an existing view goes through bind. In both cases, overloads lacking a component fill
 * in DataBindingUtil.getDefaultComponent() and forward. Every view field is final and assigned
 * only in the constructor.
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

public abstract class ExplosiveRankItemLayoutBinding extends ViewDataBinding {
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
   * Arguments are stored by position, so the order of the ten views here must match the order the
   * subclass passes them. A mismatch between two views of the same type would go unnoticed by the
   * compiler.
   */
  protected ExplosiveRankItemLayoutBinding(Object _bindingComponent, View _root,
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
  public static ExplosiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplosiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExplosiveRankItemLayoutBinding>inflateInternal(inflater, R.layout.explosive_rank_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExplosiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplosiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the view is inflated on its own, with no parent layout
    // params applied and no parent to attach to.
    return ViewDataBinding.<ExplosiveRankItemLayoutBinding>inflateInternal(inflater, R.layout.explosive_rank_item_layout, null, false, component);
  }

  public static ExplosiveRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExplosiveRankItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this class, and the component is forwarded as given,
    // possibly null.
    return (ExplosiveRankItemLayoutBinding)bind(component, view, R.layout.explosive_rank_item_layout);
  }
}
