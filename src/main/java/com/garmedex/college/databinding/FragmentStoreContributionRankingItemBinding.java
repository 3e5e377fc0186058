/*
 * Keeps references to the nine views of fragment_store_contribution_ranking_item: a LinearLayout
 * named clTop, a loading view, a SmartRefreshLayout, a RecyclerView named rvList and five
 * AppCompatTextView fields. Callers get an instance from inflate or bind. Those methods pass the
 * layout id, and the default component where none is given, to ViewDataBinding. The class has no
 * logic of its own. Filling the list and the text views is left to whoever holds the binding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStoreContributionRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTop;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvDealerMime;

  /**
   * tvPlayCount and tvPlayCountMime are distinct views, and setting text on one leaves the other
   * unchanged.
   */
  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvPlayCountMime;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvSortMime;

  /**
   * Five AppCompatTextView parameters come in a row, in alphabetical order of field name. Their
   * order must match the fields, because a swap would compile without error.
   */
  protected FragmentStoreContributionRankingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTop, View loading, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, AppCompatTextView tvDealerMime, AppCompatTextView tvPlayCount,
      AppCompatTextView tvPlayCountMime, AppCompatTextView tvSort, AppCompatTextView tvSortMime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDealerMime = tvDealerMime;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayCountMime = tvPlayCountMime;
    this.tvSort = tvSort;
    this.tvSortMime = tvSortMime;
  }

  @NonNull
  public static FragmentStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and delegates, so the deprecated overload
    // below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only contributes layout
    // parameters.
    return ViewDataBinding.<FragmentStoreContributionRankingItemBinding>inflateInternal(inflater, R.layout.fragment_store_contribution_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and its root layout_ attributes are
    // not applied.
    return ViewDataBinding.<FragmentStoreContributionRankingItemBinding>inflateInternal(inflater, R.layout.fragment_store_contribution_ranking_item, null, false, component);
  }

  public static FragmentStoreContributionRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreContributionRankingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout. The cast throws if that
    // binding is of another class.
    return (FragmentStoreContributionRankingItemBinding)bind(component, view, R.layout.fragment_store_contribution_ranking_item);
  }
}
