/*
 * Gives typed access to the five text views of the item_ppht_lead_details layout through final
 * fields that the protected constructor fills once. Instances come from the inflate overloads, all
 * of which reach ViewDataBinding.inflateInternal with this layout id, or from bind, which wraps a
 * view already inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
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

public abstract class ItemPphtLeadDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarSeries;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Subclasses pass the views in this parameter order. Because all five are TextView, a swap would
   * still compile but would hand a view to the wrong field.
   */
  protected ItemPphtLeadDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddress, TextView tvCarSeries, TextView tvDate,
      TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvCarSeries = tvCarSeries;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ItemPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPphtLeadDetailsBinding>inflateInternal(inflater, R.layout.item_ppht_lead_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form has no parent, so the returned root view is not attached and receives no parent
    // layout parameters.
    return ViewDataBinding.<ItemPphtLeadDetailsBinding>inflateInternal(inflater, R.layout.item_ppht_lead_details, null, false, component);
  }

  public static ItemPphtLeadDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPphtLeadDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPphtLeadDetailsBinding)bind(component, view, R.layout.item_ppht_lead_details);
  }
}
