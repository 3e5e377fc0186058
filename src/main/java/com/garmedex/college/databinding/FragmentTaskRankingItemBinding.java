/*
 * Holds the ten views of fragment_task_ranking_item. There are two LinearLayout fields, clTop and
 * llMyRank, plus a loading view, a SmartRefreshLayout, a RecyclerView and five AppCompatTextView
 * fields. Compared with FragmentStoreContributionRankingItemBinding, it adds llMyRank and has
 * tvPublishCount in place of tvPlayCount. Instances come only from the static inflate and bind
 * methods. These route through the default component to ViewDataBinding with this layout's id.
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

public abstract class FragmentTaskRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTop;

  /**
   * Shares its LinearLayout type with clTop, so only the field name separates the two.
   */
  @NonNull
  public final LinearLayout llMyRank;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvDealerMime;

  @NonNull
  public final AppCompatTextView tvPlayCountMime;

  @NonNull
  public final AppCompatTextView tvPublishCount;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvSortMime;

  /**
   * Parameters follow field names in alphabetical order. Two LinearLayout and five
   * AppCompatTextView arguments can be swapped without a compile error, which would silently
   * misassign views.
   */
  protected FragmentTaskRankingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTop, LinearLayout llMyRank, View loading,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, AppCompatTextView tvDealerMime,
      AppCompatTextView tvPlayCountMime, AppCompatTextView tvPublishCount, AppCompatTextView tvSort,
      AppCompatTextView tvSortMime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.llMyRank = llMyRank;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDealerMime = tvDealerMime;
    this.tvPlayCountMime = tvPlayCountMime;
    this.tvPublishCount = tvPublishCount;
    this.tvSort = tvSort;
    this.tvSortMime = tvSortMime;
  }

  @NonNull
  public static FragmentTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTaskRankingItemBinding>inflateInternal(inflater, R.layout.fragment_task_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent. The caller must place the root view into a hierarchy
    // itself.
    return ViewDataBinding.<FragmentTaskRankingItemBinding>inflateInternal(inflater, R.layout.fragment_task_ranking_item, null, false, component);
  }

  public static FragmentTaskRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskRankingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast requires the returned binding to be
    // of this class.
    return (FragmentTaskRankingItemBinding)bind(component, view, R.layout.fragment_task_ranking_item);
  }
}
