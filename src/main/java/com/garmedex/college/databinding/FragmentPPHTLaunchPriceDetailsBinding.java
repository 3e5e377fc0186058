/*
 * Keeps typed references to the twelve views of the fragment_p_p_h_t_launch_price_details layout,
 * from its AppBarLayout and SmartRefreshLayout down to the text views for the date, the pay labels
 * and the totals. Instances are obtained only through the static inflate and bind methods, which
 * pass the layout id to ViewDataBinding and receive a filled-in binding back. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one, so both paths end in the same library call.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPPHTLaunchPriceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView douyinPay;

  @NonNull
  public final TextView douyinTotalPayValue;

  @NonNull
  public final TextView kuaishouPay;

  @NonNull
  public final TextView kuaishouTotalPayValue;

  /**
   * Declared as a plain View, so code that shows or hides it can rely only on View methods such as
   * setVisibility, with no cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView totalPayValue;

  /**
   * The twelve view parameters follow the three ViewDataBinding arguments in alphabetical order of
   * field name. Nine of them are TextView, so swapping two at a call site would still compile but
   * would wire the wrong views.
   */
  protected FragmentPPHTLaunchPriceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView date, TextView douyinPay,
      TextView douyinTotalPayValue, TextView kuaishouPay, TextView kuaishouTotalPayValue,
      View loading, RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView total,
      TextView totalPay, TextView totalPayValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.date = date;
    this.douyinPay = douyinPay;
    this.douyinTotalPayValue = douyinTotalPayValue;
    this.kuaishouPay = kuaishouPay;
    this.kuaishouTotalPayValue = kuaishouTotalPayValue;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.total = total;
    this.totalPay = totalPay;
    this.totalPayValue = totalPayValue;
  }

  @NonNull
  public static FragmentPPHTLaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTLaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. inflateInternal inflates it under root and attaches the result
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentPPHTLaunchPriceDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_price_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTLaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTLaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root view stays
    // detached until a caller adds it somewhere.
    return ViewDataBinding.<FragmentPPHTLaunchPriceDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_launch_price_details, null, false, component);
  }

  public static FragmentPPHTLaunchPriceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTLaunchPriceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast takes for granted that the
    // returned binding is of this class.
    return (FragmentPPHTLaunchPriceDetailsBinding)bind(component, view, R.layout.fragment_p_p_h_t_launch_price_details);
  }
}
