/*
 * Typed binding for the activity_change_pass_word layout, holding final references to its two
 * id-bearing views and declaring no bindable variable. The static inflate overloads create the
 * view tree through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that
 * is already inflated. The public overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers normally use those and never pick a component
 * themselves.
 */
package com.garmedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.user.R;

public abstract class ActivityChangePassWordBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and marked non-null, so callers may use it without a null check
   * for the binding's whole life.
   */
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  /**
   * The subclass supplies the views already looked up; _localFieldCount is passed straight to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ActivityChangePassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; the result is attached to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, so the view tree always comes from activity_change_pass_word whatever
    // the caller passes.
    return ViewDataBinding.<ActivityChangePassWordBinding>inflateInternal(inflater, R.layout.activity_change_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, for callers that add the root view to a hierarchy later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is never added to any
    // ViewGroup here.
    return ViewDataBinding.<ActivityChangePassWordBinding>inflateInternal(inflater, R.layout.activity_change_pass_word, null, false, component);
  }

  public static ActivityChangePassWordBinding bind(@NonNull View view) {
    // Wraps an existing view in this binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the call binds against this same layout id; a view inflated from a
    // different layout does not match that id.
    return (ActivityChangePassWordBinding)bind(component, view, R.layout.activity_change_pass_word);
  }
}
