/*
 * Binds the item_export_template_clip layout: a RelativeLayout root with fifteen required children
 * across frame layouts, image views, nested relative layouts and text views. Both inflate
 * overloads hand the inflated root to bind. bind looks the children up one by one in the order of
 * its sequence and records each id before searching for it. The first null ends the search and
 * turns that id into the exception message, so an instance is built only with every field
 * non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemExportTemplateClipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and assigned once in the constructor. They refer to the views found in
   * the inflated tree, so changes made through them affect the displayed item.
   */
  @NonNull
  public final FrameLayout frameGroup;

  @NonNull
  public final FrameLayout frameIsLock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivGroupDown;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsLock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMontLayer;

  @NonNull
  public final RelativeLayout llImageContainer;

  @NonNull
  public final RelativeLayout rlFootageContainer;

  @NonNull
  public final TextView tvClipDuration;

  @NonNull
  public final TextView tvClipName;

  @NonNull
  public final TextView tvFootageType;

  @NonNull
  public final TextView tvGroups;

  /**
   * Private; only bind constructs it. The argument order must match both the field list and the
   * order of the lookups that feed it.
   */
  private ItemExportTemplateClipBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameGroup, @NonNull FrameLayout frameIsLock, @NonNull ImageView ivBg,
      @NonNull ImageView ivGroup, @NonNull ImageView ivGroupDown, @NonNull ImageView ivImage,
      @NonNull ImageView ivIsLock, @NonNull ImageView ivLock, @NonNull ImageView ivMontLayer,
      @NonNull RelativeLayout llImageContainer, @NonNull RelativeLayout rlFootageContainer,
      @NonNull TextView tvClipDuration, @NonNull TextView tvClipName,
      @NonNull TextView tvFootageType, @NonNull TextView tvGroups) {
    this.rootView = rootView;
    this.frameGroup = frameGroup;
    this.frameIsLock = frameIsLock;
    this.ivBg = ivBg;
    this.ivGroup = ivGroup;
    this.ivGroupDown = ivGroupDown;
    this.ivImage = ivImage;
    this.ivIsLock = ivIsLock;
    this.ivLock = ivLock;
    this.ivMontLayer = ivMontLayer;
    this.llImageContainer = llImageContainer;
    this.rlFootageContainer = rlFootageContainer;
    this.tvClipDuration = tvClipDuration;
    this.tvClipName = tvClipName;
    this.tvFootageType = tvFootageType;
    this.tvGroups = tvGroups;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportTemplateClipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container, so the
    // caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportTemplateClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done by addView only when attachToParent is
    // true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_export_template_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportTemplateClipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is frame_group first, then the rest through tv_groups last. Example: with iv_image and
    // tv_groups both missing, id is R.id.iv_image at the break, so the message names iv_image, and
    // the seven later lookups never run.
    missingId: {
      id = R.id.frame_group;
      // The local's declared type sets the cast on the generic result. frame_group must be a
      // FrameLayout or subclass, or this assignment throws ClassCastException.
      FrameLayout frameGroup = rootView.findViewById(id);
      if (frameGroup == null) {
        break missingId;
      }

      id = R.id.frame_is_lock;
      FrameLayout frameIsLock = rootView.findViewById(id);
      if (frameIsLock == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_group_down;
      ImageView ivGroupDown = rootView.findViewById(id);
      if (ivGroupDown == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_is_lock;
      ImageView ivIsLock = rootView.findViewById(id);
      if (ivIsLock == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mont_layer;
      ImageView ivMontLayer = rootView.findViewById(id);
      if (ivMontLayer == null) {
        break missingId;
      }

      // Both ll_image_container and rl_footage_container are cast to RelativeLayout, so each must
      // be that class in the layout.
      id = R.id.ll_image_container;
      RelativeLayout llImageContainer = rootView.findViewById(id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.rl_footage_container;
      RelativeLayout rlFootageContainer = rootView.findViewById(id);
      if (rlFootageContainer == null) {
        break missingId;
      }

      id = R.id.tv_clip_duration;
      TextView tvClipDuration = rootView.findViewById(id);
      if (tvClipDuration == null) {
        break missingId;
      }

      id = R.id.tv_clip_name;
      TextView tvClipName = rootView.findViewById(id);
      if (tvClipName == null) {
        break missingId;
      }

      id = R.id.tv_footage_type;
      TextView tvFootageType = rootView.findViewById(id);
      if (tvFootageType == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      TextView tvGroups = rootView.findViewById(id);
      if (tvGroups == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails here after all fifteen
      // lookups succeed.
      return new ItemExportTemplateClipBinding((RelativeLayout) rootView, frameGroup, frameIsLock,
          ivBg, ivGroup, ivGroupDown, ivImage, ivIsLock, ivLock, ivMontLayer, llImageContainer,
          rlFootageContainer, tvClipDuration, tvClipName, tvFootageType, tvGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
