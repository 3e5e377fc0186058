/*
 * Abstract binding for the fragment_keqing_pplk_data layout. It holds each mapped view and both
 * included bindings as final public fields, set once by the constructor, and offers static
 * factories. Every inflate overload ends in inflateInternal with this layout's id, and the
 * non-deprecated overloads supply the default component. bind attaches to a view that has already
 * been inflated.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexDateFilterTitleBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentKeqingPplkDataBinding extends ViewDataBinding {
  @NonNull
  public final LanroRexDateFilterTitleBanner dftbDate;

  /**
   * Binding of the included empty-view layout, not a View; its inner views are reached through its
   * own fields.
   */
  @NonNull
  public final CommonEmptyViewInLayoutBinding icEmptyView;

  /**
   * Typed as a plain View, so any layout-specific method needs a cast by the caller.
   */
  @NonNull
  public final View includeLeaveInfoSource;

  /**
   * Binding of the included overview layout; like icEmptyView, it is a separate binding driven by
   * this one.
   */
  @NonNull
  public final LayoutKeqingDataOverviewBinding includeTop;

  @NonNull
  public final LinearLayout llLeaveInfoHead;

  @NonNull
  public final View loading;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLeaveInfo;

  @NonNull
  public final AppCompatTextView tvLeaveInfoSourceHead;

  @NonNull
  public final AppCompatTextView tvMoreLeaveInfo;

  @NonNull
  public final AppCompatTextView tvStatisticHead;

  /**
   * _localFieldCount sizes the observable local fields in the superclass; the implementation
   * passes 2, one per include. Each argument must be the view its name refers to, since the fields
   * are never reassigned.
   */
  protected FragmentKeqingPplkDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LanroRexDateFilterTitleBanner dftbDate, CommonEmptyViewInLayoutBinding icEmptyView,
      View includeLeaveInfoSource, LayoutKeqingDataOverviewBinding includeTop,
      LinearLayout llLeaveInfoHead, View loading, NestedScrollView nsvContent,
      SmartRefreshLayout refreshLayout, RecyclerView rvLeaveInfo,
      AppCompatTextView tvLeaveInfoSourceHead, AppCompatTextView tvMoreLeaveInfo,
      AppCompatTextView tvStatisticHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dftbDate = dftbDate;
    this.icEmptyView = icEmptyView;
    this.includeLeaveInfoSource = includeLeaveInfoSource;
    this.includeTop = includeTop;
    this.llLeaveInfoHead = llLeaveInfoHead;
    this.loading = loading;
    this.nsvContent = nsvContent;
    this.refreshLayout = refreshLayout;
    this.rvLeaveInfo = rvLeaveInfo;
    this.tvLeaveInfoSourceHead = tvLeaveInfoSourceHead;
    this.tvMoreLeaveInfo = tvMoreLeaveInfo;
    this.tvStatisticHead = tvStatisticHead;
  }

  @NonNull
  public static FragmentKeqingPplkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingPplkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout params. root may be null.
    return ViewDataBinding.<FragmentKeqingPplkDataBinding>inflateInternal(inflater, R.layout.fragment_keqing_pplk_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeqingPplkDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingPplkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentKeqingPplkDataBinding>inflateInternal(inflater, R.layout.fragment_keqing_pplk_data, null, false, component);
  }

  public static FragmentKeqingPplkDataBinding bind(@NonNull View view) {
    // Uses the default component; view is expected to be the root of a fragment_keqing_pplk_data
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingPplkDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, which is why the cast to this type holds.
    return (FragmentKeqingPplkDataBinding)bind(component, view, R.layout.fragment_keqing_pplk_data);
  }
}
