/*
 * Holds typed references to the activity_crm_car_client views, among them two RecyclerViews, a
 * TabLayout with a ViewPager2 and a top container, and offers static factories that inflate or
 * bind that layout. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_crm_car_client. A layout-specific subclass locates
 * the views and passes them once through the protected constructor; callers then read the final
 * fields.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract so a layout-specific subclass supplies the rebinding hooks; this class only stores
 * views and declares no bindable variables.
 */
public abstract class ActivityCrmCarClientBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conCurrentCar;

  @NonNull
  public final ConstraintLayout conTopContainer;

  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final LinearLayout llCarList;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNewTip;

  /**
   * rvClient and rvLiveCar are distinct lists, each taking its own adapter; nothing in this class
   * sets either.
   */
  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final RecyclerView rvLiveCar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLastEnterDate;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvNewCount;

  /**
   * vCarBg is a plain View, so only generic View methods such as background and visibility apply.
   */
  @NonNull
  public final View vCarBg;

  @NonNull
  public final ViewPager2 vpMessage;

  protected ActivityCrmCarClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conCurrentCar, ConstraintLayout conTopContainer, ImageView ivCarPic,
      LinearLayout llCarList, LinearLayout llCount, LinearLayout llNewTip, RecyclerView rvClient,
      RecyclerView rvLiveCar, TabLayout tabLayout, LanroRexToolBar toolbar, TextView tvCarName,
      TextView tvCarPrice, TextView tvGiftCount, TextView tvLastEnterDate, TextView tvLastTime,
      TextView tvNewCount, View vCarBg, ViewPager2 vpMessage) {
    // The base class receives the count of observables to track; the remaining arguments arrive in
    // parameter order, which is alphabetical by name.
    super(_bindingComponent, _root, _localFieldCount);
    this.conCurrentCar = conCurrentCar;
    this.conTopContainer = conTopContainer;
    this.ivCarPic = ivCarPic;
    this.llCarList = llCarList;
    this.llCount = llCount;
    this.llNewTip = llNewTip;
    this.rvClient = rvClient;
    this.rvLiveCar = rvLiveCar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCarName = tvCarName;
    this.tvCarPrice = tvCarPrice;
    this.tvGiftCount = tvGiftCount;
    this.tvLastEnterDate = tvLastEnterDate;
    this.tvLastTime = tvLastTime;
    this.tvNewCount = tvNewCount;
    this.vCarBg = vCarBg;
    this.vpMessage = vpMessage;
  }

  @NonNull
  public static ActivityCrmCarClientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so app-wide binding adapters still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmCarClientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmCarClientBinding>inflateInternal(inflater, R.layout.activity_crm_car_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmCarClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller sets or adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmCarClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmCarClientBinding>inflateInternal(inflater, R.layout.activity_crm_car_client, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_crm_car_client, such as an activity's content
   * view.
   */
  public static ActivityCrmCarClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmCarClientBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCrmCarClientBinding)bind(component, view, R.layout.activity_crm_car_client);
  }
}
