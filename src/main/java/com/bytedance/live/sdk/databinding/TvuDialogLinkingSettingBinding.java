/*
 * Gives typed access to the views of the tvu_dialog_linking_setting layout: four rows (camera
 * flop, audio mute, video mute, unlink), each reached through a LinearLayout named as a button,
 * plus a separate cancel TextView. Three of the rows also expose an icon, and all four expose a
 * label. The fields carry no data-binding variables; TvuDialogLinkingSettingBindingImpl only
 * locates these views. The static factories inflate the layout or bind an existing root to produce
 * that binding.
 */
package com.bytedance.live.sdk.databinding;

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

import com.bytedance.live.sdk.R;

public abstract class TvuDialogLinkingSettingBinding extends ViewDataBinding {
  /**
   * The audio, camera, video and unlink *Btn fields are LinearLayouts rather than Button widgets;
   * only the cancel control is a TextView.
   */
  @NonNull
  public final LinearLayout linkingSettingAudioMuteBtn;

  @NonNull
  public final ImageView linkingSettingAudioMuteIcon;

  @NonNull
  public final TextView linkingSettingAudioMuteText;

  @NonNull
  public final LinearLayout linkingSettingCameraFlopBtn;

  @NonNull
  public final ImageView linkingSettingCameraFlopIcon;

  @NonNull
  public final TextView linkingSettingCameraFlopText;

  @NonNull
  public final TextView linkingSettingCancelBtn;

  @NonNull
  public final LinearLayout linkingSettingUnlinkBtn;

  /**
   * The unlink row has a text view but no icon field, unlike the other three rows.
   */
  @NonNull
  public final TextView linkingSettingUnlinkText;

  @NonNull
  public final LinearLayout linkingSettingVideoMuteBtn;

  @NonNull
  public final ImageView linkingSettingVideoMuteIcon;

  @NonNull
  public final TextView linkingSettingVideoMuteText;

  /**
   * Parameter order is alphabetical by field name, and TvuDialogLinkingSettingBindingImpl passes
   * its mapped views in that same order. For example, bindings[4] (audio mute button) comes first
   * and bindings[1] (camera flop button) fourth.
   */
  protected TvuDialogLinkingSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linkingSettingAudioMuteBtn,
      ImageView linkingSettingAudioMuteIcon, TextView linkingSettingAudioMuteText,
      LinearLayout linkingSettingCameraFlopBtn, ImageView linkingSettingCameraFlopIcon,
      TextView linkingSettingCameraFlopText, TextView linkingSettingCancelBtn,
      LinearLayout linkingSettingUnlinkBtn, TextView linkingSettingUnlinkText,
      LinearLayout linkingSettingVideoMuteBtn, ImageView linkingSettingVideoMuteIcon,
      TextView linkingSettingVideoMuteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkingSettingAudioMuteBtn = linkingSettingAudioMuteBtn;
    this.linkingSettingAudioMuteIcon = linkingSettingAudioMuteIcon;
    this.linkingSettingAudioMuteText = linkingSettingAudioMuteText;
    this.linkingSettingCameraFlopBtn = linkingSettingCameraFlopBtn;
    this.linkingSettingCameraFlopIcon = linkingSettingCameraFlopIcon;
    this.linkingSettingCameraFlopText = linkingSettingCameraFlopText;
    this.linkingSettingCancelBtn = linkingSettingCancelBtn;
    this.linkingSettingUnlinkBtn = linkingSettingUnlinkBtn;
    this.linkingSettingUnlinkText = linkingSettingUnlinkText;
    this.linkingSettingVideoMuteBtn = linkingSettingVideoMuteBtn;
    this.linkingSettingVideoMuteIcon = linkingSettingVideoMuteIcon;
    this.linkingSettingVideoMuteText = linkingSettingVideoMuteText;
  }

  @NonNull
  public static TvuDialogLinkingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with R.layout.tvu_dialog_linking_setting, which
    // creates the concrete binding for that layout.
    return ViewDataBinding.<TvuDialogLinkingSettingBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_setting, root, attachToRoot, component);
  }

  @NonNull
  public static TvuDialogLinkingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the returned root is detached, and the caller must add it to a window or
    // container.
    return ViewDataBinding.<TvuDialogLinkingSettingBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_setting, null, false, component);
  }

  public static TvuDialogLinkingSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLinkingSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a layout inflated from tvu_dialog_linking_setting.
    return (TvuDialogLinkingSettingBinding)bind(component, view, R.layout.tvu_dialog_linking_setting);
  }
}
