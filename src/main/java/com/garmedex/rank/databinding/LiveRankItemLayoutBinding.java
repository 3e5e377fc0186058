/*
 * Maps the seven TextViews of the live_rank_item_layout row layout to final fields, with no list,
 * refresh container or loading view. The inflate overloads create a row view and its binding
 * together, and bind wraps a row view that already exists. Calls without a component take
 * DataBindingUtil's default and forward to the deprecated forms, which pass
 * R.layout.live_rank_item_layout to ViewDataBinding.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.rank.R;

public abstract class LiveRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandImg;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  /**
   * widthView and widthView1 are both TextViews, typed like the other fields.
   */
  @NonNull
  public final TextView widthView;

  @NonNull
  public final TextView widthView1;

  /**
   * All seven views share the TextView type, so the order of these parameters alone decides which
   * view lands in which field.
   */
  protected LiveRankItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandImg, TextView position, TextView rankNum, TextView userCompany,
      TextView userName, TextView widthView, TextView widthView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImg = brandImg;
    this.position = position;
    this.rankNum = rankNum;
    this.userCompany = userCompany;
    this.userName = userName;
    this.widthView = widthView;
    this.widthView1 = widthView1;
  }

  @NonNull
  public static LiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LiveRankItemLayoutBinding>inflateInternal(inflater, R.layout.live_rank_item_layout, null, false, component);
  }

  @NonNull
  public static LiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a row, the usual call passes the list as root with attachToRoot false, so the row gets
    // the list's layout parameters but is added by the list itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding, not the view; the row view is reached through getRoot().
    return ViewDataBinding.<LiveRankItemLayoutBinding>inflateInternal(inflater, R.layout.live_rank_item_layout, root, attachToRoot, component);
  }

  public static LiveRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRankItemLayoutBinding bind(@NonNull View view, Object component) {
    // Casts the binding found for live_rank_item_layout, so view should be a root inflated from
    // that layout.
    return (LiveRankItemLayoutBinding)bind(component, view, R.layout.live_rank_item_layout);
  }
}
