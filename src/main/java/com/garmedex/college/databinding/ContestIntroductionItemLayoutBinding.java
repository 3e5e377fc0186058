/*
 * Binds contest_introduction_item_layout without exposing any child views. The class has no
 * fields, so callers reach the tree only through the root view that ViewDataBinding holds. Its
 * inflate and bind factories hand this layout resource to ViewDataBinding, and the overloads
 * without a component argument fill in DataBindingUtil's default.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ContestIntroductionItemLayoutBinding extends ViewDataBinding {
  /**
   * Passes everything straight to super; with no view arguments there is nothing else to store.
   */
  protected ContestIntroductionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContestIntroductionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestIntroductionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContestIntroductionItemLayoutBinding>inflateInternal(inflater, R.layout.contest_introduction_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContestIntroductionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached, and getRoot() is the only handle to
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestIntroductionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContestIntroductionItemLayoutBinding>inflateInternal(inflater, R.layout.contest_introduction_item_layout, null, false, component);
  }

  public static ContestIntroductionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContestIntroductionItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding returned for this view is of this class.
    return (ContestIntroductionItemLayoutBinding)bind(component, view, R.layout.contest_introduction_item_layout);
  }
}
