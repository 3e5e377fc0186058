/*
 * Holds typed references to eighteen views of the activity_ppht_delivery_agreement_detail layout.
 * These include a custom toolbar, a SmartRefreshLayout, a bottom FrameLayout with an
 * AppCompatTextView, a plain View named loading and fourteen other TextViews, some named as hour,
 * minute and second pairs. Instances come from the static inflate and bind methods. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. A subclass locates the views and passes them to the
 * protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPphtDeliveryAgreementDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottomConfirm;

  /**
   * Declared as plain View, so callers reach only View methods such as setVisibility without a
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvDeliveryCycle;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDistributionChannel;

  @NonNull
  public final TextView tvExpectedClue1;

  @NonNull
  public final TextView tvExpectedClue2;

  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvHour2;

  @NonNull
  public final TextView tvLaunchCity;

  @NonNull
  public final TextView tvMinute1;

  @NonNull
  public final TextView tvMinute2;

  @NonNull
  public final TextView tvSecond1;

  @NonNull
  public final TextView tvSecond2;

  /**
   * Typed as AppCompatTextView rather than TextView, so its AppCompat-specific methods are
   * available without casting.
   */
  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final TextView tvTargetCar;

  /**
   * Parameters follow field order, not layout order; since fourteen of them are TextView, passing
   * two in swapped positions compiles but binds the wrong views, for example tvHour1 to tvHour2.
   */
  protected ActivityPphtDeliveryAgreementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBottomConfirm, View loading,
      SmartRefreshLayout refreshLayout, LanroRexToolBar toolbar, TextView tvDeliveryCycle,
      TextView tvDeliveryFee, TextView tvDistributionChannel, TextView tvExpectedClue1,
      TextView tvExpectedClue2, TextView tvHour1, TextView tvHour2, TextView tvLaunchCity,
      TextView tvMinute1, TextView tvMinute2, TextView tvSecond1, TextView tvSecond2,
      AppCompatTextView tvSubmit, TextView tvTargetCar) {
    // The superclass keeps the component and root, and uses _localFieldCount to size its tracking
    // of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomConfirm = flBottomConfirm;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvDeliveryCycle = tvDeliveryCycle;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDistributionChannel = tvDistributionChannel;
    this.tvExpectedClue1 = tvExpectedClue1;
    this.tvExpectedClue2 = tvExpectedClue2;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvLaunchCity = tvLaunchCity;
    this.tvMinute1 = tvMinute1;
    this.tvMinute2 = tvMinute2;
    this.tvSecond1 = tvSecond1;
    this.tvSecond2 = tvSecond2;
    this.tvSubmit = tvSubmit;
    this.tvTargetCar = tvTargetCar;
  }

  @NonNull
  public static ActivityPphtDeliveryAgreementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only sets the new root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtDeliveryAgreementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtDeliveryAgreementDetailBinding>inflateInternal(inflater, R.layout.activity_ppht_delivery_agreement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtDeliveryAgreementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This path inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtDeliveryAgreementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPphtDeliveryAgreementDetailBinding>inflateInternal(inflater, R.layout.activity_ppht_delivery_agreement_detail, null, false, component);
  }

  public static ActivityPphtDeliveryAgreementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPphtDeliveryAgreementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, since the base call picks the
    // binding class by layout id.
    return (ActivityPphtDeliveryAgreementDetailBinding)bind(component, view, R.layout.activity_ppht_delivery_agreement_detail);
  }
}
