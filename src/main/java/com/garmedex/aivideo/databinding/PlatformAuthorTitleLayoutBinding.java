/*
 * Exposes the three views of platform_author_title_layout (the status text, its image and the
 * title text) as final fields set once by the concrete subclass. Both inflate paths and both bind
 * paths end in a deprecated overload that names the layout id, and the short forms use
 * DataBindingUtil's default component.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class PlatformAuthorTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView titleName;

  /**
   * Views arrive in field-name order: status, statusImg, titleName.
   */
  protected PlatformAuthorTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView status, ImageView statusImg, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.statusImg = statusImg;
    this.titleName = titleName;
  }

  @NonNull
  public static PlatformAuthorTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false uses root only for layout parameters.
    return ViewDataBinding.<PlatformAuthorTitleLayoutBinding>inflateInternal(inflater, R.layout.platform_author_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlatformAuthorTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout_ attributes on the layout's root element are not applied at
    // inflation.
    return ViewDataBinding.<PlatformAuthorTitleLayoutBinding>inflateInternal(inflater, R.layout.platform_author_title_layout, null, false, component);
  }

  public static PlatformAuthorTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformAuthorTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from platform_author_title_layout.
    return (PlatformAuthorTitleLayoutBinding)bind(component, view, R.layout.platform_author_title_layout);
  }
}
