/*
 * Gives typed access to the QR code dialog layout: the code image and its container, a media name,
 * tip texts, a save text, a divider, and a no-longer-tip row with its selector image and text.
 * Instances come from the static inflate of R.layout.dialog_qr_code or from bind on an existing
 * view; the shorter overloads fill in DataBindingUtil's default component.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public abstract class DialogQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoLongerTipSelector;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llNoLongerTip;

  /**
   * Kept as its own field beside ivQrCode, so the container can be reached without walking the
   * view tree.
   */
  @NonNull
  public final LinearLayout llQrCodeContainer;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvNoLongerTipSelector;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipStr;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDivide;

  /**
   * Takes ten views in alphabetical order of field name and stores each in its matching final
   * field.
   */
  protected DialogQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoLongerTipSelector, ImageView ivQrCode, LinearLayout llNoLongerTip,
      LinearLayout llQrCodeContainer, TextView tvMediaName, TextView tvNoLongerTipSelector,
      TextView tvSave, TextView tvTip, TextView tvTipStr, View vDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoLongerTipSelector = ivNoLongerTipSelector;
    this.ivQrCode = ivQrCode;
    this.llNoLongerTip = llNoLongerTip;
    this.llQrCodeContainer = llQrCodeContainer;
    this.tvMediaName = tvMediaName;
    this.tvNoLongerTipSelector = tvNoLongerTipSelector;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTipStr = tvTipStr;
    this.vDivide = vDivide;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag on, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogQrCodeBinding)ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return (DialogQrCodeBinding)ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, null, false, component);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, and the result is cast to this class before it is returned.
    return (DialogQrCodeBinding)bind(component, view, R.layout.dialog_qr_code);
  }
}
