/*
 * Binds the item_export_template_caption layout: a RelativeLayout root with four image views, a
 * nested RelativeLayout and two text views, all required. inflate turns the layout into a root
 * view and bind resolves the seven children in a fixed order. Any miss aborts with an exception
 * naming the first missing id, so a returned binding never holds a null field.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemExportTemplateCaptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsLock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSelectCaption;

  /**
   * Typed as RelativeLayout because that is the cast applied in bind. If the layout element under
   * ll_image_container changes class, this field, the constructor and the lookup must change
   * together.
   */
  @NonNull
  public final RelativeLayout llImageContainer;

  @NonNull
  public final TextView tvCaptionName;

  @NonNull
  public final TextView tvClipDuration;

  private ItemExportTemplateCaptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivIsLock, @NonNull ImageView ivLock,
      @NonNull ImageView ivSelectCaption, @NonNull RelativeLayout llImageContainer,
      @NonNull TextView tvCaptionName, @NonNull TextView tvClipDuration) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivIsLock = ivIsLock;
    this.ivLock = ivLock;
    this.ivSelectCaption = ivSelectCaption;
    this.llImageContainer = llImageContainer;
    this.tvCaptionName = tvCaptionName;
    this.tvClipDuration = tvClipDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportTemplateCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportTemplateCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachment is the explicit addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_export_template_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportTemplateCaptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // iv_is_lock and iv_lock are separate ids and both are required. Example: if only iv_lock is
    // missing, the block exits with id equal to R.id.iv_lock after iv_image and iv_is_lock were
    // found.
    missingId: {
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

      id = R.id.iv_select_caption;
      ImageView ivSelectCaption = rootView.findViewById(id);
      if (ivSelectCaption == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      // A view under this id that is not a RelativeLayout throws ClassCastException here rather
      // than at the null check.
      RelativeLayout llImageContainer = rootView.findViewById(id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_caption_name;
      TextView tvCaptionName = rootView.findViewById(id);
      if (tvCaptionName == null) {
        break missingId;
      }

      id = R.id.tv_clip_duration;
      TextView tvClipDuration = rootView.findViewById(id);
      if (tvClipDuration == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, even when all seven children
      // were found.
      return new ItemExportTemplateCaptionBinding((RelativeLayout) rootView, ivImage, ivIsLock,
          ivLock, ivSelectCaption, llImageContainer, tvCaptionName, tvClipDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
