/*
 * Gives typed access to four text views of the item_ppht_release_consumption_details layout,
 * stored in final fields that the protected constructor sets once. Callers build one by inflating
 * the layout, where every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, or by calling bind on a view already inflated from the layout. Overloads lacking a
 * component argument supply DataBindingUtil.getDefaultComponent() and then run the same path as
 * the deprecated ones.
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

public abstract class ItemPphtReleaseConsumptionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDouyin;

  @NonNull
  public final TextView tvKuaishou;

  /**
   * All four parameters are TextView, so passing them in another order compiles yet shows each
   * value in the wrong view.
   */
  protected ItemPphtReleaseConsumptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAll, TextView tvDate, TextView tvDouyin,
      TextView tvKuaishou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAll = tvAll;
    this.tvDate = tvDate;
    this.tvDouyin = tvDouyin;
    this.tvKuaishou = tvKuaishou;
  }

  @NonNull
  public static ItemPphtReleaseConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both produce the same
    // binding for the same inputs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPphtReleaseConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPphtReleaseConsumptionDetailsBinding>inflateInternal(inflater, R.layout.item_ppht_release_consumption_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPphtReleaseConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPphtReleaseConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPphtReleaseConsumptionDetailsBinding>inflateInternal(inflater, R.layout.item_ppht_release_consumption_details, null, false, component);
  }

  public static ItemPphtReleaseConsumptionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPphtReleaseConsumptionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the library create the binding for
    // item_ppht_release_consumption_details, which the cast then narrows to this type.
    return (ItemPphtReleaseConsumptionDetailsBinding)bind(component, view, R.layout.item_ppht_release_consumption_details);
  }
}
