/*
 * Exposes the four views of the marketing operation item layout as typed fields and creates or
 * looks up the binding for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.marketing_operation_item_layout. Both bind overloads end in the library's bind for the
 * same layout. Overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;
import com.garmedex.marketing.widget.HorizontalRecyclerViewScrollEdittext;

/**
 * Abstract, so a concrete subclass must supply the views through the protected constructor.
 */
public abstract class MarketingOperationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isSelect;

  @NonNull
  public final View line;

  @NonNull
  public final HorizontalRecyclerViewScrollEdittext operationText;

  @NonNull
  public final TextView tv;

  /**
   * The superclass records the component, root and observed-field count first, then the views are
   * stored. The fields are final and cannot change for the life of the binding.
   */
  protected MarketingOperationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView isSelect, View line,
      HorizontalRecyclerViewScrollEdittext operationText, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isSelect = isSelect;
    this.line = line;
    this.operationText = operationText;
    this.tv = tv;
  }

  @NonNull
  public static MarketingOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MarketingOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<MarketingOperationItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_operation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MarketingOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<MarketingOperationItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_operation_item_layout, null, false, component);
  }

  public static MarketingOperationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MarketingOperationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout. If the lookup yields a binding of another type,
    // the cast throws ClassCastException.
    return (MarketingOperationItemLayoutBinding)bind(component, view, R.layout.marketing_operation_item_layout);
  }
}
