/*
 * Holds the cancel TextView and the RoundTextView tip of the tvu_dialog_linking_requesting layout.
 * It offers factories that inflate that layout or attach a binding to a view already inflated from
 * it.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.RoundTextView;

public abstract class TvuDialogLinkingRequestingBinding extends ViewDataBinding {
  @NonNull
  public final TextView linkingRequestingCancelBtn;

  /**
   * The tip is the SDK's RoundTextView rather than a plain TextView, so a concrete binding must
   * cast that view to RoundTextView.
   */
  @NonNull
  public final RoundTextView linkingRequestingTipText;

  /**
   * Both fields are assigned once here and never change, so they stay tied to the views of this
   * one inflated layout.
   */
  protected TvuDialogLinkingRequestingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView linkingRequestingCancelBtn,
      RoundTextView linkingRequestingTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkingRequestingCancelBtn = linkingRequestingCancelBtn;
    this.linkingRequestingTipText = linkingRequestingTipText;
  }

  @NonNull
  public static TvuDialogLinkingRequestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingRequestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The @Deprecated overloads take an explicit component, while the others pass
    // DataBindingUtil.getDefaultComponent() and reach the same inflateInternal call.
    return ViewDataBinding.<TvuDialogLinkingRequestingBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_requesting, root, attachToRoot, component);
  }

  @NonNull
  public static TvuDialogLinkingRequestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingRequestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes from XML are not applied as
    // LayoutParams.
    return ViewDataBinding.<TvuDialogLinkingRequestingBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_requesting, null, false, component);
  }

  public static TvuDialogLinkingRequestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLinkingRequestingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an inflated tvu_dialog_linking_requesting layout.
    return (TvuDialogLinkingRequestingBinding)bind(component, view, R.layout.tvu_dialog_linking_requesting);
  }
}
