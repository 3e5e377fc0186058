package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Binds the item_sticker_all layout: a FrameLayout root with a nested FrameLayout flMore and two
 * ImageViews for cover and download. inflate builds the tree and delegates to bind. bind checks
 * the three children in order and reports the first missing one by resource name.
 */
public final class ItemStickerAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  private ItemStickerAllBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMore,
      @NonNull ImageView ivCover, @NonNull ImageView ivDownload) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters only; the following addView attaches
    // when requested, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_sticker_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order fl_more, iv_cover, iv_download. For example, a layout lacking both
    // iv_cover and iv_download fails naming iv_cover.
    missingId: {
      id = R.id.fl_more;
      // The cast requires the view with id fl_more to be a FrameLayout; any other type throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout flMore = (FrameLayout) rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      // Both the root and flMore are FrameLayouts, but they are separate objects found through
      // different paths.
      return new ItemStickerAllBinding((FrameLayout) rootView, flMore, ivCover, ivDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
