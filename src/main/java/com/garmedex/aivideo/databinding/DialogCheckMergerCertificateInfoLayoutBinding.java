/*
 * Gives dialog code typed access to ten views of dialog_check_merger_certificate_info_layout, so
 * it can fill and wire them without findViewById. Eight are TextViews, one is an ImageView and one
 * is a plain View. Instances come from inflating the layout or binding an existing view. The
 * overloads without a component forward to deprecated ones that pass DataBindingUtil's default
 * component on to ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class DialogCheckMergerCertificateInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView checkTip;

  /**
   * line is a plain View, so only generic View properties, such as visibility or background, can
   * be set on it through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView merger;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTip;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView picTip;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView storeTip;

  /**
   * Eight of the parameters are TextViews, so swapping any two of them, such as name and nameTip,
   * still compiles. A subclass must pass the views in exactly this order.
   */
  protected DialogCheckMergerCertificateInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, TextView checkTip, View line, TextView merger,
      TextView name, TextView nameTip, ImageView pic, TextView picTip, TextView store,
      TextView storeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.checkTip = checkTip;
    this.line = line;
    this.merger = merger;
    this.name = name;
    this.nameTip = nameTip;
    this.pic = pic;
    this.picTip = picTip;
    this.store = store;
    this.storeTip = storeTip;
  }

  @NonNull
  public static DialogCheckMergerCertificateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up at each call, so one set after this class loads is still
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckMergerCertificateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. Otherwise root may be null and only
    // supplies layout parameters.
    return ViewDataBinding.<DialogCheckMergerCertificateInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_check_merger_certificate_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckMergerCertificateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckMergerCertificateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<DialogCheckMergerCertificateInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_check_merger_certificate_info_layout, null, false, component);
  }

  public static DialogCheckMergerCertificateInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckMergerCertificateInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout. The layout id selects the binding that
    // ViewDataBinding builds, and the result is cast to this type.
    return (DialogCheckMergerCertificateInfoLayoutBinding)bind(component, view, R.layout.dialog_check_merger_certificate_info_layout);
  }
}
