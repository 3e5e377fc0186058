/*
 * Exposes the views of activity_clue_remind_setting as typed fields, together with the binding of
 * one included layout, icBindWechat. The static inflate and bind overloads reach ViewDataBinding
 * with R.layout.activity_clue_remind_setting, which creates the concrete subclass and hands every
 * view and the included binding to the protected constructor. No variables are declared, so
 * callers read and change the views directly. They reach the included layout's widgets through
 * icBindWechat.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.databinding.AftListTwoLineBinding;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityClueRemindSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * A binding of the included aft_list_two_line layout rather than a view; the subclass forwards
   * invalidation, pending-binding checks and the lifecycle owner to it.
   */
  @NonNull
  public final AftListTwoLineBinding icBindWechat;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayout llNoBind;

  @NonNull
  public final LinearLayout llWechatImageContainer;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvBindWechat;

  @NonNull
  public final AppCompatTextView tvDateTip;

  @NonNull
  public final AppCompatTextView tvSaveWechatImageTip1;

  /**
   * The subclass passes the views in this exact order; swapping two AppCompatTextViews or
   * LinearLayouts would bind the wrong widget without any error.
   */
  protected ActivityClueRemindSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, AftListTwoLineBinding icBindWechat,
      AppCompatImageView ivAppIcon, AppCompatImageView ivWechat, LinearLayout llNoBind,
      LinearLayout llWechatImageContainer, View loading, SmartRefreshLayout refreshLayout,
      LanroRexToolBar toolbar, AppCompatTextView tvBindWechat, AppCompatTextView tvDateTip,
      AppCompatTextView tvSaveWechatImageTip1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.icBindWechat = icBindWechat;
    this.ivAppIcon = ivAppIcon;
    this.ivWechat = ivWechat;
    this.llNoBind = llNoBind;
    this.llWechatImageContainer = llWechatImageContainer;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvBindWechat = tvBindWechat;
    this.tvDateTip = tvDateTip;
    this.tvSaveWechatImageTip1 = tvSaveWechatImageTip1;
  }

  /**
   * Delegates with the default component; attachToRoot chooses whether the tree is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityClueRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClueRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClueRemindSettingBinding>inflateInternal(inflater, R.layout.activity_clue_remind_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving placement to the caller.
   */
  @NonNull
  public static ActivityClueRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClueRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClueRemindSettingBinding>inflateInternal(inflater, R.layout.activity_clue_remind_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again.
   */
  public static ActivityClueRemindSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClueRemindSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClueRemindSettingBinding)bind(component, view, R.layout.activity_clue_remind_setting);
  }
}
