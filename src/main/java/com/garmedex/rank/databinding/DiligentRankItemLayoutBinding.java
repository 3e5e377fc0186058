/*
 * Gives typed handles to the nine views of the diligent_rank_item_layout layout: seven TextViews
 * and two ImageViews. An instance is produced either by inflating the layout through the inflate
 * overloads or by wrapping an inflated view through bind. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() before forwarding, so every path ends in
 * ViewDataBinding with R.layout.diligent_rank_item_layout. All view fields are final and assigned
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

public abstract class DiligentRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandImg;

  @NonNull
  public final ImageView platformDouyin;

  @NonNull
  public final ImageView platformKuaishou;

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
  public final TextView widthView1;

  /**
   * The constructor is protected and the class is abstract, so only a subclass calls it. The nine
   * views are matched to fields by argument position, and since several share the TextView type, a
   * swapped argument would still compile.
   */
  protected DiligentRankItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandImg, ImageView platformDouyin,
      ImageView platformKuaishou, TextView position, TextView rankNum, TextView userCompany,
      TextView userName, TextView widthView, TextView widthView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImg = brandImg;
    this.platformDouyin = platformDouyin;
    this.platformKuaishou = platformKuaishou;
    this.position = position;
    this.rankNum = rankNum;
    this.userCompany = userCompany;
    this.userName = userName;
    this.widthView = widthView;
    this.widthView1 = widthView1;
  }

  @NonNull
  public static DiligentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiligentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiligentRankItemLayoutBinding>inflateInternal(inflater, R.layout.diligent_rank_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiligentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiligentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<DiligentRankItemLayoutBinding>inflateInternal(inflater, R.layout.diligent_rank_item_layout, null, false, component);
  }

  public static DiligentRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiligentRankItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiligentRankItemLayoutBinding)bind(component, view, R.layout.diligent_rank_item_layout);
  }
}
