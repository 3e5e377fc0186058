/*
 * Holds the binding for the platform_author_line_layout resource. It exposes no child views as
 * fields, so callers work only with the root and the base binding API. Each inflate overload and
 * each bind overload ends in a deprecated variant that names the layout id, and the short forms
 * fill in DataBindingUtil's default component.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class PlatformAuthorLineLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the number of observed local fields is chosen by whoever
   * constructs the concrete binding.
   */
  protected PlatformAuthorLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlatformAuthorLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, LayoutInflater uses root only for layout
    // parameters and returns the view unattached.
    return ViewDataBinding.<PlatformAuthorLineLayoutBinding>inflateInternal(inflater, R.layout.platform_author_line_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlatformAuthorLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root element's layout_ attributes are not applied until a
    // caller adds the view to a container.
    return ViewDataBinding.<PlatformAuthorLineLayoutBinding>inflateInternal(inflater, R.layout.platform_author_line_layout, null, false, component);
  }

  public static PlatformAuthorLineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformAuthorLineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from platform_author_line_layout.
    return (PlatformAuthorLineLayoutBinding)bind(component, view, R.layout.platform_author_line_layout);
  }
}
