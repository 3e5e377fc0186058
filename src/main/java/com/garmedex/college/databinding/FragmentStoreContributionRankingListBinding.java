/*
 * Exposes the three views of fragment_store_contribution_ranking_list: a CustomTabLayout, a
 * LanroRexToolBar and a ViewPager2. The class stores the tab layout and the pager side by side and
 * does not attach one to the other. All creation goes through inflate or bind. The plain overloads
 * add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass this
 * layout's id to ViewDataBinding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class FragmentStoreContributionRankingListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * After super stores the component and root, the three fields are assigned once, in the same
   * order as the parameters.
   */
  protected FragmentStoreContributionRankingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTabLayout tabLayout, LanroRexToolBar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentStoreContributionRankingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller keeps control only of root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreContributionRankingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // view later.
    return ViewDataBinding.<FragmentStoreContributionRankingListBinding>inflateInternal(inflater, R.layout.fragment_store_contribution_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreContributionRankingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreContributionRankingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the result has no parent and must be attached before it is shown.
    return ViewDataBinding.<FragmentStoreContributionRankingListBinding>inflateInternal(inflater, R.layout.fragment_store_contribution_ranking_list, null, false, component);
  }

  public static FragmentStoreContributionRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreContributionRankingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is this class; any other type
    // throws ClassCastException.
    return (FragmentStoreContributionRankingListBinding)bind(component, view, R.layout.fragment_store_contribution_ranking_list);
  }
}
