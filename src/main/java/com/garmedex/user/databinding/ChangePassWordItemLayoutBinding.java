/*
 * Typed binding for change_pass_word_item_layout, which exposes no views and no variables, so it
 * only carries the root view. Callers obtain it through inflate, which creates the tree, or bind,
 * which wraps an existing one; the public forms use the default component.
 */
package com.garmedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.user.R;

public abstract class ChangePassWordItemLayoutBinding extends ViewDataBinding {
  /**
   * No view fields are passed, so a subclass supplies only the component, the root and the local
   * field count.
   */
  protected ChangePassWordItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChangePassWordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the result to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePassWordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates change_pass_word_item_layout by its layout id.
    return ViewDataBinding.<ChangePassWordItemLayoutBinding>inflateInternal(inflater, R.layout.change_pass_word_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePassWordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePassWordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ChangePassWordItemLayoutBinding>inflateInternal(inflater, R.layout.change_pass_word_item_layout, null, false, component);
  }

  public static ChangePassWordItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePassWordItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from change_pass_word_item_layout.
    return (ChangePassWordItemLayoutBinding)bind(component, view, R.layout.change_pass_word_item_layout);
  }
}
