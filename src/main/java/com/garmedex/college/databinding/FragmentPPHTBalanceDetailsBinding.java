/*
 * Holds the thirteen named views of one layout as final fields: an app bar, a status bar spacer, a
 * title, a summary block with balance texts and tips, a loading view, and a refreshable list. The
 * concrete subclass finds each view by id and passes it to the constructor. Callers get an
 * instance through the inflate overloads, which all use the same layout resource, or through bind
 * on a view that already exists.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPPHTBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView balanceValueTv;

  @NonNull
  public final TextView douyinBalance;

  @NonNull
  public final TextView kuaishouBalance;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Plain View, so any sizing, such as matching a status bar height, is done by callers.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip1;

  /**
   * Typed as View rather than TextView, so setting text on it needs a cast to whatever widget the
   * layout declares.
   */
  @NonNull
  public final View titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The parameters are in alphabetical order, not layout order; the subclass must cast each entry
   * of its bindings array into the matching slot, or views end up in the wrong fields.
   */
  protected FragmentPPHTBalanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView balanceTv, TextView balanceValueTv,
      TextView douyinBalance, TextView kuaishouBalance, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, View statusView, TextView tip, TextView tip1, View titleTv,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.balanceTv = balanceTv;
    this.balanceValueTv = balanceValueTv;
    this.douyinBalance = douyinBalance;
    this.kuaishouBalance = kuaishouBalance;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tip = tip;
    this.tip1 = tip1;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentPPHTBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root at once; with a null root no layout params are
    // inherited.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPPHTBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_balance_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentPPHTBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_balance_details, null, false, component);
  }

  public static FragmentPPHTBalanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTBalanceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from this same layout resource.
    return (FragmentPPHTBalanceDetailsBinding)bind(component, view, R.layout.fragment_p_p_h_t_balance_details);
  }
}
