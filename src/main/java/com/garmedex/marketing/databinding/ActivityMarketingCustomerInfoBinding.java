/*
 * Gives typed access to the views of activity_marketing_customer_info, from the toolbar and header
 * image to list, tab and pager views, each held in a non-null final field. Static inflate and bind
 * factories load or wrap that layout. The short forms add DataBindingUtil's default component and
 * delegate to the deprecated forms, which pass the layout id to inflateInternal or
 * ViewDataBinding.bind. A concrete subclass calls the protected constructor with the views it
 * found.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.common.widget.TagLayout;
import com.garmedex.marketing.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMarketingCustomerInfoBinding extends ViewDataBinding {
  /**
   * driver is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final TagLayout liTag;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvHuDong;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments after _localFieldCount arrive in field order, and each is assigned once.
   */
  protected ActivityMarketingCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View driver, ImageView ivFans, ImageFilterView ivHeader, LinearLayout li,
      TagLayout liTag, RecyclerView recycleView, TabLayout tabLayout, LanroRexToolBar toolbar,
      TextView tvHuDong, TextView tvLoc, TextView tvName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driver = driver;
    this.ivFans = ivFans;
    this.ivHeader = ivHeader;
    this.li = li;
    this.liTag = liTag;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvHuDong = tvHuDong;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the inflated view to root; when root is null the view stays unattached.
   */
  @NonNull
  public static ActivityMarketingCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged together with this layout's id.
    return ViewDataBinding.<ActivityMarketingCustomerInfoBinding>inflateInternal(inflater, R.layout.activity_marketing_customer_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingCustomerInfoBinding>inflateInternal(inflater, R.layout.activity_marketing_customer_info, null, false, component);
  }

  public static ActivityMarketingCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingCustomerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ActivityMarketingCustomerInfoBinding)bind(component, view, R.layout.activity_marketing_customer_info);
  }
}
