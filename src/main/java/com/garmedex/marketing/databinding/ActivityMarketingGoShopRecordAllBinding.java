/*
 * Exposes the fourteen views of activity_marketing_go_shop_record_all as non-null final fields;
 * these include a SmartRefreshLayout, an ExpandableListView and several count text views. The
 * inflate forms without a component pass DataBindingUtil's default component to deprecated forms
 * that call inflateInternal with this layout id. bind works the same way through
 * ViewDataBinding.bind, with a cast on the result. The views arrive through the protected
 * constructor from a concrete subclass.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMarketingGoShopRecordAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView baoBiao;

  @NonNull
  public final ExpandableListView exListView;

  @NonNull
  public final FrameLayout floating;

  /**
   * ivComeAllQuestion is typed TextView, not an image view, so image setters do not apply to it.
   */
  @NonNull
  public final TextView ivComeAllQuestion;

  @NonNull
  public final ImageFilterView ivDy;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvThisMonthCount;

  @NonNull
  public final TextView tvThisWeekCount;

  @NonNull
  public final TextView tvTodayCount;

  /**
   * Parameters follow the field declaration order, and each view is stored once in a final field.
   */
  protected ActivityMarketingGoShopRecordAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baoBiao, ExpandableListView exListView,
      FrameLayout floating, TextView ivComeAllQuestion, ImageFilterView ivDy,
      ImageFilterView ivHeader, SmartRefreshLayout refreshLayout, LanroRexToolBar toolbar,
      TextView tvDealerName, TextView tvId, TextView tvState, TextView tvThisMonthCount,
      TextView tvThisWeekCount, TextView tvTodayCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baoBiao = baoBiao;
    this.exListView = exListView;
    this.floating = floating;
    this.ivComeAllQuestion = ivComeAllQuestion;
    this.ivDy = ivDy;
    this.ivHeader = ivHeader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvDealerName = tvDealerName;
    this.tvId = tvId;
    this.tvState = tvState;
    this.tvThisMonthCount = tvThisMonthCount;
    this.tvThisWeekCount = tvThisWeekCount;
    this.tvTodayCount = tvTodayCount;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params for the
   * inflated view.
   */
  @NonNull
  public static ActivityMarketingGoShopRecordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingGoShopRecordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingGoShopRecordAllBinding>inflateInternal(inflater, R.layout.activity_marketing_go_shop_record_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityMarketingGoShopRecordAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingGoShopRecordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the returned root has no container.
    return ViewDataBinding.<ActivityMarketingGoShopRecordAllBinding>inflateInternal(inflater, R.layout.activity_marketing_go_shop_record_all, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMarketingGoShopRecordAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingGoShopRecordAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_marketing_go_shop_record_all.
    return (ActivityMarketingGoShopRecordAllBinding)bind(component, view, R.layout.activity_marketing_go_shop_record_all);
  }
}
