/*
 * Binds the group_image_item_layout layout and exposes its two ImageViews, img and imgVideo, as
 * final fields that the protected subclass constructor sets once. The static inflate overloads
 * create a fresh view tree from the layout, with or without a parent, and the bind overloads wrap
 * a tree that already exists. Overloads lacking a component argument pass DataBindingUtil's
 * default component to their deprecated counterparts, which call into ViewDataBinding with
 * R.layout.group_image_item_layout.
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

public abstract class GroupImageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgVideo;

  protected GroupImageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView imgVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgVideo = imgVideo;
  }

  @NonNull
  public static GroupImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, the caller gets a detached root that still
    // carries layout params generated by root, which a parent such as a RecyclerView expects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupImageItemLayoutBinding>inflateInternal(inflater, R.layout.group_image_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GroupImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupImageItemLayoutBinding>inflateInternal(inflater, R.layout.group_image_item_layout, null, false, component);
  }

  public static GroupImageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupImageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views and wraps the children that already exist under view.
    return (GroupImageItemLayoutBinding)bind(component, view, R.layout.group_image_item_layout);
  }
}
