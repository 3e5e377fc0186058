/*
 * Declares the binding for the tvu_setting_language_dialog layout: it exposes the cancel TextView
 * and holds the bindable LanguageModel, and leaves setLanguageModel to the concrete subclass. Each
 * static inflate and bind overload ends up in inflateInternal or the base bind with that layout
 * id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.LanguageModel;

public abstract class TvuSettingLanguageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageDialogCancel;

  @Bindable
  protected LanguageModel mLanguageModel;

  protected TvuSettingLanguageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageDialogCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageDialogCancel = languageDialogCancel;
  }

  /**
   * Each implementation stores the model, observes it and schedules a rebind.
   */
  public abstract void setLanguageModel(@Nullable LanguageModel languageModel);

  @Nullable
  public LanguageModel getLanguageModel() {
    return mLanguageModel;
  }

  @NonNull
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<TvuSettingLanguageDialogBinding>inflateInternal(inflater, R.layout.tvu_setting_language_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a view
    // tree itself.
    return ViewDataBinding.<TvuSettingLanguageDialogBinding>inflateInternal(inflater, R.layout.tvu_setting_language_dialog, null, false, component);
  }

  @NonNull
  public static TvuSettingLanguageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingLanguageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (TvuSettingLanguageDialogBinding)bind(component, view, R.layout.tvu_setting_language_dialog);
  }
}
