/*
 * Gives typed access to the views of fragment_activity_detail_awards_result: two images, a
 * LinearLayout, two plain views, a SmartRefreshLayout and two AppCompatTextViews. The inflate
 * overloads create the view tree from that layout id, and bind wraps a root that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones. The fields are final and are set once in the constructor.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentActivityDetailAwardsResultBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, as is loading, so callers cast it if they need more than View methods.
   */
  @NonNull
  public final View icEmptyView;

  @NonNull
  public final AppCompatImageView ivAwards;

  /**
   * ivAwards and ivNotAwards share a type; the constructor order is what keeps them apart.
   */
  @NonNull
  public final AppCompatImageView ivNotAwards;

  @NonNull
  public final LinearLayout llNotAwards;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvActivityTime;

  @NonNull
  public final AppCompatTextView tvAwardsTime;

  /**
   * A subclass must pass the views in this order. Several parameters share a type, so a misordered
   * call still compiles.
   */
  protected FragmentActivityDetailAwardsResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View icEmptyView, AppCompatImageView ivAwards,
      AppCompatImageView ivNotAwards, LinearLayout llNotAwards, View loading,
      SmartRefreshLayout refreshLayout, AppCompatTextView tvActivityTime,
      AppCompatTextView tvAwardsTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icEmptyView = icEmptyView;
    this.ivAwards = ivAwards;
    this.ivNotAwards = ivNotAwards;
    this.llNotAwards = llNotAwards;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.tvActivityTime = tvActivityTime;
    this.tvAwardsTime = tvAwardsTime;
  }

  @NonNull
  public static FragmentActivityDetailAwardsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailAwardsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. False leaves it detached but laid out with
    // parent's parameters.
    return ViewDataBinding.<FragmentActivityDetailAwardsResultBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_awards_result, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentActivityDetailAwardsResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailAwardsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null, the root is detached and its XML layout parameters are not resolved.
    return ViewDataBinding.<FragmentActivityDetailAwardsResultBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_awards_result, null, false, component);
  }

  public static FragmentActivityDetailAwardsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDetailAwardsResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_activity_detail_awards_result.
    return (FragmentActivityDetailAwardsResultBinding)bind(component, view, R.layout.fragment_activity_detail_awards_result);
  }
}
