/*
 * Wraps the activity_store_contribution_ranking_list layout in a binding object whose only
 * referenced view is a FrameLayout. Callers get the binding by inflating the layout or by binding
 * an existing root view, and each path reaches ViewDataBinding with the same layout resource.
 * Deprecated overloads take an explicit component, and the others substitute DataBindingUtil's
 * default before calling them.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityStoreContributionRankingListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  /**
   * The single view argument is stored after super returns, because Java requires super to run
   * first in a constructor.
   */
  protected ActivityStoreContributionRankingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityStoreContributionRankingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates rather than inflating directly, so both inflate routes share one call into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreContributionRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreContributionRankingListBinding>inflateInternal(inflater, R.layout.activity_store_contribution_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreContributionRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreContributionRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreContributionRankingListBinding>inflateInternal(inflater, R.layout.activity_store_contribution_ranking_list, null, false, component);
  }

  public static ActivityStoreContributionRankingListBinding bind(@NonNull View view) {
    // Expects the root view of this layout; the layout resource passed along ties that view to
    // this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreContributionRankingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStoreContributionRankingListBinding)bind(component, view, R.layout.activity_store_contribution_ranking_list);
  }
}
