/*
 * Declares the binding type for the tvu_more_function_dialog layout. It exposes five views found
 * by id: a cancel TextView, the clear-screen row and its label, and the multi-language row and its
 * label. It also holds two bindable variables, a LanguageModel and a CustomSettings, whose setters
 * a subclass supplies. Every inflate and bind factory targets R.layout.tvu_more_function_dialog,
 * with the short forms delegating to the longer ones through DataBindingUtil's default component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.LanguageModel;

public abstract class TvuMoreFunctionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout clearScreenLayout;

  @NonNull
  public final TextView clearScreenTv;

  /**
   * This row is also driven by a binding: the implementation shows or hides it according to
   * LanguageModel.enableLanguage.
   */
  @NonNull
  public final LinearLayout multiLanguageLayout;

  @NonNull
  public final TextView multiLanguageTv;

  @Bindable
  protected LanguageModel mLanguageModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * The subclass passes these views in from its mapped binding array by slot index, and the fields
   * are final, so they are never reassigned.
   */
  protected TvuMoreFunctionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, LinearLayout clearScreenLayout, TextView clearScreenTv,
      LinearLayout multiLanguageLayout, TextView multiLanguageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clearScreenLayout = clearScreenLayout;
    this.clearScreenTv = clearScreenTv;
    this.multiLanguageLayout = multiLanguageLayout;
    this.multiLanguageTv = multiLanguageTv;
  }

  /**
   * Abstract so the implementation can register the model for change callbacks and flag the
   * row-visibility binding as dirty.
   */
  public abstract void setLanguageModel(@Nullable LanguageModel languageModel);

  @Nullable
  public LanguageModel getLanguageModel() {
    return mLanguageModel;
  }

  /**
   * The implementation reads multiLanguageIcon from this object to fill the dialog's icon.
   */
  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  @NonNull
  public static TvuMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuMoreFunctionDialogBinding>inflateInternal(inflater, R.layout.tvu_more_function_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TvuMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller decides where the returned view goes.
    return ViewDataBinding.<TvuMoreFunctionDialogBinding>inflateInternal(inflater, R.layout.tvu_more_function_dialog, null, false, component);
  }

  public static TvuMoreFunctionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuMoreFunctionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from tvu_more_function_dialog.
    return (TvuMoreFunctionDialogBinding)bind(component, view, R.layout.tvu_more_function_dialog);
  }
}
