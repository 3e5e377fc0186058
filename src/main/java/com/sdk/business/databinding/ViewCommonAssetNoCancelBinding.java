/*
 * Binds the asset item layout without a cancel control: a FrameLayout root with a cover image, a
 * download icon and a download progress bar. inflate creates the item detached and attaches it
 * only on request, then passes it to bind. bind finds the three children in order, throws with the
 * name of the first missing one, and exposes the root itself a second time as rootCover.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewCommonAssetNoCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final FrameLayout rootCover;

  private ViewCommonAssetNoCancelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivDownload, @NonNull ProgressBar pbDownload,
      @NonNull FrameLayout rootCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.rootCover = rootCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonAssetNoCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonAssetNoCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than the parent. That is why
    // addView is needed when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.view_common_asset_no_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonAssetNoCancelBinding bind(@NonNull View rootView) {
    int id;
    // Only the three looked-up children can trigger the missing-view error. The root is never
    // searched for by id.
    missingId: {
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

      id = R.id.pb_download;
      ProgressBar pbDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      // rootCover is the root view itself, not a child lookup, so it cannot be null and needs no
      // check. rootCover and getRoot() refer to the same object, and a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootCover = (FrameLayout) rootView;

      return new ViewCommonAssetNoCancelBinding((FrameLayout) rootView, ivCover, ivDownload,
          pbDownload, rootCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
