/*
 * Groups the three text views of the store contribution ranking row, tvDealer, tvPlayCount and
 * tvSort, so a list can fill them without looking up each view by id. Callers inflate
 * R.layout.item_store_contribution_ranking_item or bind a view that already exists. The overloads
 * that take no component add DataBindingUtil's default and forward to the component-taking
 * versions, which ask ViewDataBinding for the instance and cast it. No model is bound, so each
 * row's values are written straight into these fields.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ItemStoreContributionRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * Stores each view once; the order of the three view parameters must match the order in which
   * the subclass passes them.
   */
  protected ItemStoreContributionRankingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvDealer, AppCompatTextView tvPlayCount,
      AppCompatTextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDealer = tvDealer;
    this.tvPlayCount = tvPlayCount;
    this.tvSort = tvSort;
  }

  @NonNull
  public static ItemStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use attachToRoot false when a list adapter will attach the row itself, and true only when
    // the row should join root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreContributionRankingItemBinding)ViewDataBinding.<ItemStoreContributionRankingItemBinding>inflateInternal(inflater, R.layout.item_store_contribution_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is created detached and keeps its own layout parameters until it is
    // added to a container.
    return (ItemStoreContributionRankingItemBinding)ViewDataBinding.<ItemStoreContributionRankingItemBinding>inflateInternal(inflater, R.layout.item_store_contribution_ranking_item, null, false, component);
  }

  public static ItemStoreContributionRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreContributionRankingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_store_contribution_ranking_item for the cast to this type to
    // succeed.
    return (ItemStoreContributionRankingItemBinding)bind(component, view, R.layout.item_store_contribution_ranking_item);
  }
}
