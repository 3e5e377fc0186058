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

/**
 * Holds the three text views of item_ppht_balance_details. Each is final and set once in the
 * constructor.
 */
public abstract class ItemPphtBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three view parameters are TextViews, so their order is not checked by the compiler. It
   * must match the assignments below.
   */
  protected ItemPphtBalanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBalance, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemPphtBalanceDetailsBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. The view joins parent only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemPphtBalanceDetailsBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast holds because the layout id is item_ppht_balance_details.
    return (ItemPphtBalanceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ppht_balance_details, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemPphtBalanceDetailsBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemPphtBalanceDetailsBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPphtBalanceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ppht_balance_details, null, false, bindingComponent);
  }

  /**
   * Bind a view to the returned {@link ItemPphtBalanceDetailsBinding}.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemPphtBalanceDetailsBinding bind(@NonNull View view) {
    // view must be the root of item_ppht_balance_details for the result to be of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to the returned {@link ItemPphtBalanceDetailsBinding}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemPphtBalanceDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemPphtBalanceDetailsBinding)bind(bindingComponent, view, R.layout.item_ppht_balance_details);
  }
}
