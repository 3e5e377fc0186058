/*
 * Binds the activity_template_search layout, whose one exposed view is a FrameLayout held in
 * fragment, and offers inflate and bind factories that all end in ViewDataBinding with that layout
 * id.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityTemplateSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  /**
   * The FrameLayout is stored once in a final field, so code placing content into it always
   * reaches the same container for the life of the binding.
   */
  protected ActivityTemplateSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the tree to root, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityTemplateSearchBinding>inflateInternal(inflater, R.layout.activity_template_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityTemplateSearchBinding>inflateInternal(inflater, R.layout.activity_template_search, null, false, component);
  }

  public static ActivityTemplateSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted and passed to ViewDataBinding.bind unchanged.
   */
  @Deprecated
  public static ActivityTemplateSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTemplateSearchBinding)bind(component, view, R.layout.activity_template_search);
  }
}
