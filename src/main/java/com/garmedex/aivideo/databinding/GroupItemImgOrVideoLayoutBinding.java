package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

/**
 * Holds the two image views of group_item_img_or_video_layout. Both fields are set once in the
 * constructor and never reassigned.
 */
public abstract class GroupItemImgOrVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgVideo;

  /**
   * _localFieldCount tells the base class how many observed fields a concrete subclass tracks.
   */
  protected GroupItemImgOrVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, ImageView imgVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgVideo = imgVideo;
  }

  /**
   * Inflate a new view and bind it to the returned {@link GroupItemImgOrVideoLayoutBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static GroupItemImgOrVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the view is not added to parent, but parent still supplies
    // layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link GroupItemImgOrVideoLayoutBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static GroupItemImgOrVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (GroupItemImgOrVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.group_item_img_or_video_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a new view and bind it to the returned {@link GroupItemImgOrVideoLayoutBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static GroupItemImgOrVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so LayoutInflater ignores layout_ attributes on the root of the
    // layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link GroupItemImgOrVideoLayoutBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static GroupItemImgOrVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (GroupItemImgOrVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.group_item_img_or_video_layout, null, false, bindingComponent);
  }

  /**
   * Bind a view to the returned {@link GroupItemImgOrVideoLayoutBinding}.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static GroupItemImgOrVideoLayoutBinding bind(@NonNull View view) {
    // view must be the root of group_item_img_or_video_layout for the result to be of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to the returned {@link GroupItemImgOrVideoLayoutBinding}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static GroupItemImgOrVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (GroupItemImgOrVideoLayoutBinding)bind(bindingComponent, view, R.layout.group_item_img_or_video_layout);
  }
}
