/*
 * Exposes twelve views of R.layout.tvu_dialog_lottery_fill_info through public final fields: two
 * EditText inputs with their titles and tip texts, the two LinearLayouts named as their
 * containers, a RoundTextView confirm control, a close ImageView, a bottom tip and a title. Static
 * inflate and bind factories pass the layout id to ViewDataBinding. That returns a concrete
 * subclass such as TvuDialogLotteryFillInfoBindingImpl, which maps the view tree and calls the
 * protected constructor. The class declares no data variables, so callers read input and set text
 * or listeners directly through the fields.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.RoundTextView;

public abstract class TvuDialogLotteryFillInfoBinding extends ViewDataBinding {
  /**
   * This binding keeps no copy of the text entered here, so the current value exists only in the
   * EditText.
   */
  @NonNull
  public final EditText addressEdittext;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final TextView dialogBottomTip;

  @NonNull
  public final LinearLayout fillAddressContainer;

  @NonNull
  public final LinearLayout fillMobileContainer;

  @NonNull
  public final TextView inputAddressTip;

  @NonNull
  public final TextView inputMobileTip;

  /**
   * Second editable field, and the only view besides addressEdittext whose content the user can
   * change.
   */
  @NonNull
  public final EditText mobileEdittext;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final TextView title;

  /**
   * The twelve views arrive in alphabetical order of field name, not in layout-tree order. Six
   * parameters are TextView, two are EditText and two are LinearLayout, so swapping two arguments
   * of the same type still compiles but wires the wrong view. The subclass must therefore keep
   * exactly this order.
   */
  protected TvuDialogLotteryFillInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addressEdittext, TextView addressTitle, ImageView closeBtn,
      RoundTextView confirmBtn, TextView dialogBottomTip, LinearLayout fillAddressContainer,
      LinearLayout fillMobileContainer, TextView inputAddressTip, TextView inputMobileTip,
      EditText mobileEdittext, TextView mobileTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdittext = addressEdittext;
    this.addressTitle = addressTitle;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.dialogBottomTip = dialogBottomTip;
    this.fillAddressContainer = fillAddressContainer;
    this.fillMobileContainer = fillMobileContainer;
    this.inputAddressTip = inputAddressTip;
    this.inputMobileTip = inputMobileTip;
    this.mobileEdittext = mobileEdittext;
    this.mobileTitle = mobileTitle;
    this.title = title;
  }

  /**
   * Uses the default component. If attachToRoot is true, the dialog content is added to root
   * straight away.
   */
  @NonNull
  public static TvuDialogLotteryFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryFillInfoBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_fill_info, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree, because no parent is given. A dialog can set the returned getRoot()
   * as its content.
   */
  @NonNull
  public static TvuDialogLotteryFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryFillInfoBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_fill_info, null, false, component);
  }

  /**
   * Binds a view that was already inflated from tvu_dialog_lottery_fill_info. The cast only holds
   * for a view of that layout.
   */
  public static TvuDialogLotteryFillInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLotteryFillInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuDialogLotteryFillInfoBinding)bind(component, view, R.layout.tvu_dialog_lottery_fill_info);
  }
}
