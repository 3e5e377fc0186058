/*
 * Provides the binding entry points for group_file_download_item_layout, which exposes no views
 * with ids through this type, so the binding serves to inflate the layout or to attach to an
 * existing root. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated overloads that take it explicitly. Those overloads call
 * inflateInternal or bind with the layout id.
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

public abstract class GroupFileDownloadItemLayoutBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so the constructor only forwards the component, root and local field
   * count.
   */
  protected GroupFileDownloadItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GroupFileDownloadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupFileDownloadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupFileDownloadItemLayoutBinding>inflateInternal(inflater, R.layout.group_file_download_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GroupFileDownloadItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupFileDownloadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root unattached and without parent layout params.
    return ViewDataBinding.<GroupFileDownloadItemLayoutBinding>inflateInternal(inflater, R.layout.group_file_download_item_layout, null, false, component);
  }

  public static GroupFileDownloadItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupFileDownloadItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupFileDownloadItemLayoutBinding)bind(component, view, R.layout.group_file_download_item_layout);
  }
}
