/*
 * Holds the binding for group_image_one_item_layout, which exposes the same two image fields, img
 * and imgVideo, as the group image item binding but for a separate layout resource. Both fields
 * are final and non-null, and the protected constructor assigns them once when a concrete subclass
 * calls it. The inflate overloads build a new view tree and the bind overloads wrap one that is
 * already inflated. Each overload without a component uses DataBindingUtil's default component and
 * forwards to a deprecated overload that names the layout id.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class GroupImageOneItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgVideo;

  protected GroupImageOneItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, ImageView imgVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgVideo = imgVideo;
  }

  @NonNull
  public static GroupImageOneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupImageOneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupImageOneItemLayoutBinding>inflateInternal(inflater, R.layout.group_image_one_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GroupImageOneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupImageOneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no layout params from a parent.
    return ViewDataBinding.<GroupImageOneItemLayoutBinding>inflateInternal(inflater, R.layout.group_image_one_item_layout, null, false, component);
  }

  public static GroupImageOneItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupImageOneItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupImageOneItemLayoutBinding)bind(component, view, R.layout.group_image_one_item_layout);
  }
}
