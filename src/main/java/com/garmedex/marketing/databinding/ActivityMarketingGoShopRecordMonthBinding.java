/*
 * Gives typed access to the views of the activity_marketing_go_shop_record_month layout: a
 * RecyclerView, a SmartRefreshLayout, a toolbar and two text views, all held as final public
 * fields. There are two ways to get an instance. The static inflate overloads inflate the layout
 * resource, and bind attaches to a view tree that has already been inflated. Both routes end in
 * ViewDataBinding, which uses this layout's resource id to produce a concrete subclass; that
 * subclass passes the located views into the protected constructor. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(), so a default component set once affects
 * every later call.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMarketingGoShopRecordMonthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonth;

  /**
   * Only subclasses call this, and each view argument must already have been found in the inflated
   * tree. The fields are final and non-null, and nothing reassigns them after this point.
   */
  protected ActivityMarketingGoShopRecordMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout refreshLayout,
      LanroRexToolBar toolbar, TextView tvCount, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static ActivityMarketingGoShopRecordMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingGoShopRecordMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies LayoutParams for the
    // inflated view, and the returned binding's root stays detached until the caller adds it.
    return ViewDataBinding.<ActivityMarketingGoShopRecordMonthBinding>inflateInternal(inflater, R.layout.activity_marketing_go_shop_record_month, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingGoShopRecordMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingGoShopRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so LayoutParams attributes on the
    // layout's root element are not applied until some parent adds the view.
    return ViewDataBinding.<ActivityMarketingGoShopRecordMonthBinding>inflateInternal(inflater, R.layout.activity_marketing_go_shop_record_month, null, false, component);
  }

  public static ActivityMarketingGoShopRecordMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingGoShopRecordMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast takes whatever ViewDataBinding produces for this layout id, so view should be the
    // root of activity_marketing_go_shop_record_month.
    return (ActivityMarketingGoShopRecordMonthBinding)bind(component, view, R.layout.activity_marketing_go_shop_record_month);
  }
}
