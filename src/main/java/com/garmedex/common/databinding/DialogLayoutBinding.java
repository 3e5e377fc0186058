/*
 * Gives typed access to dialog_layout. It holds cancel and sure labels, a checkbox with its
 * content label, the ConstraintLayout Group checkboxLayout, content and tip labels, and a plain
 * View line. The factories either inflate the layout through ViewDataBinding.inflateInternal or
 * bind an existing tree, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

public abstract class DialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxContent;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * checkboxLayout's visibility shows or hides all of those views together.
   */
  @NonNull
  public final Group checkboxLayout;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tipTv;

  protected DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, CheckBox checkbox, TextView checkboxContent, Group checkboxLayout,
      TextView dialogContent, View line, TextView sureBtn, TextView tipTv) {
    // super runs first so the base class keeps the root; each of the eight views then goes into
    // its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.checkbox = checkbox;
    this.checkboxContent = checkboxContent;
    this.checkboxLayout = checkboxLayout;
    this.dialogContent = dialogContent;
    this.line = line;
    this.sureBtn = sureBtn;
    this.tipTv = tipTv;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot true adds the dialog tree immediately; otherwise the tree is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ params are ignored until the view is added somewhere.
    return ViewDataBinding.<DialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_layout, null, false, component);
  }

  public static DialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from dialog_layout; the cast narrows the base result to this class.
    return (DialogLayoutBinding)bind(component, view, R.layout.dialog_layout);
  }
}
