/*
 * Exposes the four TextViews of the tvu_dialog_linking_quit layout (a title, a tip, and cancel and
 * confirm buttons) to code that shows that dialog. It creates the binding either by inflating the
 * layout or by binding an existing root view.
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

public abstract class TvuDialogLinkingQuitBinding extends ViewDataBinding {
  @NonNull
  public final TextView linkingQuitCancelBtn;

  @NonNull
  public final TextView linkingQuitConfirmBtn;

  @NonNull
  public final TextView linkingQuitTipText;

  @NonNull
  public final TextView linkingQuitTitleText;

  /**
   * Stores the views in the order a concrete binding passes them; swapping two TextView arguments
   * would still compile but would hand the wrong view to each field.
   */
  protected TvuDialogLinkingQuitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView linkingQuitCancelBtn, TextView linkingQuitConfirmBtn, TextView linkingQuitTipText,
      TextView linkingQuitTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkingQuitCancelBtn = linkingQuitCancelBtn;
    this.linkingQuitConfirmBtn = linkingQuitConfirmBtn;
    this.linkingQuitTipText = linkingQuitTipText;
    this.linkingQuitTitleText = linkingQuitTitleText;
  }

  @NonNull
  public static TvuDialogLinkingQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which in turn calls
    // inflateInternal with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLinkingQuitBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_quit, root, attachToRoot, component);
  }

  @NonNull
  public static TvuDialogLinkingQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLinkingQuitBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_quit, null, false, component);
  }

  public static TvuDialogLinkingQuitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLinkingQuitBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated tvu_dialog_linking_quit layout; the result is
    // cast to this binding type.
    return (TvuDialogLinkingQuitBinding)bind(component, view, R.layout.tvu_dialog_linking_quit);
  }
}
