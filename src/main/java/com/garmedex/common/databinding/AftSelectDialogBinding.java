/*
 * Binds the aft_select_dialog layout to five typed fields: primary and secondary buttons plus
 * content, tertiary and tip labels. The static inflate methods create the view tree and the
 * binding together, and bind attaches to a tree made earlier; both go through ViewDataBinding with
 * the aft_select_dialog id.
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

public abstract class AftSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTertiary;

  @NonNull
  public final TextView tvTip;

  protected AftSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrimary, Button btnSecondary, TextView tvContent, TextView tvTertiary,
      TextView tvTip) {
    // Field assignments follow super, so the base class is set up before any view is stored; all
    // five fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.tvContent = tvContent;
    this.tvTertiary = tvTertiary;
    this.tvTip = tvTip;
  }

  @NonNull
  public static AftSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so every
    // inflation takes one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AftSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AftSelectDialogBinding>inflateInternal(inflater, R.layout.aft_select_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AftSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AftSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached; the caller must attach it and supply
    // its layout params.
    return ViewDataBinding.<AftSelectDialogBinding>inflateInternal(inflater, R.layout.aft_select_dialog, null, false, component);
  }

  public static AftSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AftSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AftSelectDialogBinding)bind(component, view, R.layout.aft_select_dialog);
  }
}
