/*
 * Gives typed, final access to the 21 views of the activity_marketing_qrcode_show layout, from its
 * RelativeLayout root and SmartRefreshLayout down to image views, dividers, containers and text
 * views. The static inflate overloads inflate that layout, and bind wraps a tree that already
 * exists. Both go through ViewDataBinding with this layout's resource id. In
 * ActivityMarketingQrcodeShowBindingImpl, a concrete subclass, each view is located by id in one
 * pass over the tree and then handed to the protected constructor, which only stores the views.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMarketingQrcodeShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as a plain View rather than an ImageView, so only View methods can be called on it
   * without a cast.
   */
  @NonNull
  public final View ivBgColor;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQrHaiBao;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final LinearLayout llQrCodeContainer;

  /**
   * The root view of the layout. ActivityMarketingQrcodeShowBindingImpl fills this field from slot
   * 0 of its bindings array and clears its tag.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvAnchor2;

  @NonNull
  public final TextView tvClientSetting;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType;

  /**
   * The argument order matches the order of the field declarations.
   * ActivityMarketingQrcodeShowBindingImpl relies on that order when it casts bindings[3] to back,
   * bindings[9] to divider1 and so on, so reordering parameters here would hand the wrong view to
   * each field.
   */
  protected ActivityMarketingQrcodeShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, View divider1, View divider2, FrameLayout flDownload,
      ImageView ivBg, View ivBgColor, ImageView ivQr, ImageView ivQrHaiBao, LinearLayout li1,
      LinearLayout llQrCodeContainer, RelativeLayout rlRoot, SmartRefreshLayout smartRefreshLayout,
      TextView tv1, TextView tvAnchor, TextView tvAnchor2, TextView tvClientSetting, TextView tvName,
      TextView tvNoData, TextView tvRecord, TextView tvTips, TextView tvType) {
    // A subclass that observes no fields passes 0 for _localFieldCount, as
    // ActivityMarketingQrcodeShowBindingImpl does.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flDownload = flDownload;
    this.ivBg = ivBg;
    this.ivBgColor = ivBgColor;
    this.ivQr = ivQr;
    this.ivQrHaiBao = ivQrHaiBao;
    this.li1 = li1;
    this.llQrCodeContainer = llQrCodeContainer;
    this.rlRoot = rlRoot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv1 = tv1;
    this.tvAnchor = tvAnchor;
    this.tvAnchor2 = tvAnchor2;
    this.tvClientSetting = tvClientSetting;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvRecord = tvRecord;
    this.tvTips = tvTips;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityMarketingQrcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingQrcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides LayoutParams and the
    // inflated RelativeLayout stays detached.
    return ViewDataBinding.<ActivityMarketingQrcodeShowBinding>inflateInternal(inflater, R.layout.activity_marketing_qrcode_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingQrcodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingQrcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so LayoutParams attributes on the RelativeLayout
    // root are not applied until it is added somewhere.
    return ViewDataBinding.<ActivityMarketingQrcodeShowBinding>inflateInternal(inflater, R.layout.activity_marketing_qrcode_show, null, false, component);
  }

  public static ActivityMarketingQrcodeShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingQrcodeShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of activity_marketing_qrcode_show. A root that was already bound
    // has its binding found through the root tag and reused.
    return (ActivityMarketingQrcodeShowBinding)bind(component, view, R.layout.activity_marketing_qrcode_show);
  }
}
