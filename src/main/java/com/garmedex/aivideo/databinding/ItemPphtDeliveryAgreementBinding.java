/*
 * Gives typed access to the two text views of the item_ppht_delivery_agreement layout, held in
 * final fields that the protected constructor sets once. An instance comes from one of the inflate
 * overloads, which all end in ViewDataBinding.inflateInternal with this layout id, or from bind,
 * which wraps a view already inflated from the layout. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent(), so it behaves like its deprecated counterpart
 * called with that default.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ItemPphtDeliveryAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeliveryCycle;

  @NonNull
  public final TextView tvDeliveryFee;

  protected ItemPphtDeliveryAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDeliveryCycle, TextView tvDeliveryFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeliveryCycle = tvDeliveryCycle;
    this.tvDeliveryFee = tvDeliveryFee;
  }

  @NonNull
  public static ItemPphtDeliveryAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPphtDeliveryAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPphtDeliveryAgreementBinding>inflateInternal(inflater, R.layout.item_ppht_delivery_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPphtDeliveryAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPphtDeliveryAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPphtDeliveryAgreementBinding>inflateInternal(inflater, R.layout.item_ppht_delivery_agreement, null, false, component);
  }

  public static ItemPphtDeliveryAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPphtDeliveryAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the result to this type.
    return (ItemPphtDeliveryAgreementBinding)bind(component, view, R.layout.item_ppht_delivery_agreement);
  }
}
