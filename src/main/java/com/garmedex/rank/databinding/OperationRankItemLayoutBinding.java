/*
 * Maps the five TextViews of the operation_rank_item_layout row to final, typed fields. The
 * inflate overloads create a row view together with its binding, and bind wraps an existing row.
 * Overloads lacking a component get DataBindingUtil's default and delegate to the deprecated
 * forms, which pass R.layout.operation_rank_item_layout to ViewDataBinding.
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

public abstract class OperationRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  /**
   * Every view here is a TextView, so only this parameter order ties each argument to the right
   * field; a subclass must pass the views in the same order.
   */
  protected OperationRankItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView position, TextView rankNum, TextView tv1, TextView userCompany,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.position = position;
    this.rankNum = rankNum;
    this.tv1 = tv1;
    this.userCompany = userCompany;
    this.userName = userName;
  }

  @NonNull
  public static OperationRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperationRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Creates the row with no parent, leaving it detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<OperationRankItemLayoutBinding>inflateInternal(inflater, R.layout.operation_rank_item_layout, null, false, component);
  }

  @NonNull
  public static OperationRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperationRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Both deprecated inflate forms name the layout id, so a change of layout must be made here
    // and in bind.
    return ViewDataBinding.<OperationRankItemLayoutBinding>inflateInternal(inflater, R.layout.operation_rank_item_layout, root, attachToRoot, component);
  }

  public static OperationRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRankItemLayoutBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is a root inflated from operation_rank_item_layout.
    return (OperationRankItemLayoutBinding)bind(component, view, R.layout.operation_rank_item_layout);
  }
}
