/*
 * Declares the binding type for the tvu_overlay_permission_dialog layout. It exposes the cancel
 * and confirm buttons as RoundTextView fields and holds one bindable variable, an
 * OverlayPermissionTextModel, whose setter a subclass supplies. Every inflate and bind factory
 * targets R.layout.tvu_overlay_permission_dialog, and the overloads without a component pass
 * DataBindingUtil's default component to those that take one.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.OverlayPermissionTextModel;
import com.bytedance.live.sdk.player.view.RoundTextView;

public abstract class TvuOverlayPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView confirmButton;

  /**
   * Stored by the subclass's setter and read back through getOverlayPermissionTextModel.
   */
  @Bindable
  protected OverlayPermissionTextModel mOverlayPermissionTextModel;

  /**
   * The two buttons are handed in by the subclass and are final, so click handlers can be attached
   * directly to these fields.
   */
  protected TvuOverlayPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView cancelButton, RoundTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /**
   * Abstract so the implementation can register the model and schedule a rebind when it is
   * replaced.
   */
  public abstract void setOverlayPermissionTextModel(
      @Nullable OverlayPermissionTextModel overlayPermissionTextModel);

  @Nullable
  public OverlayPermissionTextModel getOverlayPermissionTextModel() {
    return mOverlayPermissionTextModel;
  }

  @NonNull
  public static TvuOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuOverlayPermissionDialogBinding>inflateInternal(inflater, R.layout.tvu_overlay_permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TvuOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<TvuOverlayPermissionDialogBinding>inflateInternal(inflater, R.layout.tvu_overlay_permission_dialog, null, false, component);
  }

  public static TvuOverlayPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuOverlayPermissionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from tvu_overlay_permission_dialog.
    return (TvuOverlayPermissionDialogBinding)bind(component, view, R.layout.tvu_overlay_permission_dialog);
  }
}
