/*
 * Gives typed access to the eight views of the fragment_task_ranking_list layout and provides the
 * static entry points that produce a binding for it. Callers either inflate the layout, which
 * builds a new view tree and returns the binding over it, or bind a view that is already inflated.
 * Each public overload without a component argument fills in DataBindingUtil's default component
 * and forwards to its deprecated twin. Every path therefore ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_task_ranking_list. The view
 * fields are final and are set once by the protected constructor, which only a subclass can call.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class FragmentTaskRankingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBg;

  @NonNull
  public final ConstraintLayout clBottomSheetRankList;

  @NonNull
  public final CoordinatorLayout clMyRank;

  @NonNull
  public final ImageView imgLess;

  @NonNull
  public final RecyclerView rvDealerList;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view handed over by a subclass in its final field, after the superclass keeps the
   * component, the root view and the local field count.
   */
  protected FragmentTaskRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBg, ConstraintLayout clBottomSheetRankList, CoordinatorLayout clMyRank,
      ImageView imgLess, RecyclerView rvDealerList, CustomTabLayout tabLayout,
      LanroRexToolBar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBg = btnBg;
    this.clBottomSheetRankList = clBottomSheetRankList;
    this.clMyRank = clMyRank;
    this.imgLess = imgLess;
    this.rvDealerList = rvDealerList;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * With a non-null root the new tree gets layout params generated by that parent, and it is added
   * to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTaskRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskRankingListBinding>inflateInternal(inflater, R.layout.fragment_task_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and carries no layout
    // params from any parent.
    return ViewDataBinding.<FragmentTaskRankingListBinding>inflateInternal(inflater, R.layout.fragment_task_ranking_list, null, false, component);
  }

  public static FragmentTaskRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the existing view tree under view instead of inflating, and returns the result as
    // this binding type.
    return (FragmentTaskRankingListBinding)bind(component, view, R.layout.fragment_task_ranking_list);
  }
}
