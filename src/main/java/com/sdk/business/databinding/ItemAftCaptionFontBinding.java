/*
 * Binds the item_aft_caption_font layout: a FrameLayout root holding three ImageViews, a
 * ProgressBar, a nested FrameLayout and a TextView. inflate creates the view tree and passes it to
 * bind. bind looks up each child by ID in a fixed order and builds the binding only when all six
 * are found. The fields are final and set once in the private constructor, so callers get
 * instances only through inflate or bind.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemAftCaptionFontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final FrameLayout rootCover;

  @NonNull
  public final TextView tvDefault;

  private ItemAftCaptionFontBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDownload, @NonNull ImageView ivMask, @NonNull ProgressBar pbDownload,
      @NonNull FrameLayout rootCover, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.ivMask = ivMask;
    this.pbDownload = pbDownload;
    this.rootCover = rootCover;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftCaptionFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftCaptionFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens separately below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aft_caption_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftCaptionFontBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID of the first missing
    // view. For example, if iv_cover and iv_download resolve but ivMask does not, the error names
    // ivMask and the later IDs are never checked.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      // rootCover is a descendant found by ID. It is separate from the binding's own root, which
      // is the view passed into bind.
      id = R.id.root_cover;
      FrameLayout rootCover = rootView.findViewById(id);
      if (rootCover == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      return new ItemAftCaptionFontBinding((FrameLayout) rootView, ivCover, ivDownload, ivMask,
          pbDownload, rootCover, tvDefault);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
