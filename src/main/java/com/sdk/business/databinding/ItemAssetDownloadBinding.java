/*
 * Binds the item_asset_download layout: a RelativeLayout root with an ImageView cover inside a
 * nested RelativeLayout, a second ImageView, three TextViews, a Button and a DownloadProgressBar.
 * inflate creates the tree and passes it to bind. bind resolves all eight children by ID in
 * declaration order. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing ID. The fields are final and public, so callers
 * read the views directly after one successful bind.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.myvideo.downLoad.DownloadProgressBar;
import com.sdk.business.R;

public final class ItemAssetDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView assetCover;

  /**
   * A descendant RelativeLayout found by ID. It is separate from rootView, which is the view
   * passed into bind.
   */
  @NonNull
  public final RelativeLayout assetCoverLayout;

  @NonNull
  public final ImageView assetCoverTypeImage;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetRatio;

  @NonNull
  public final TextView assetSize;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final DownloadProgressBar downloadProgressBar;

  private ItemAssetDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView assetCover, @NonNull RelativeLayout assetCoverLayout,
      @NonNull ImageView assetCoverTypeImage, @NonNull TextView assetName,
      @NonNull TextView assetRatio, @NonNull TextView assetSize, @NonNull Button downloadButton,
      @NonNull DownloadProgressBar downloadProgressBar) {
    this.rootView = rootView;
    this.assetCover = assetCover;
    this.assetCoverLayout = assetCoverLayout;
    this.assetCoverTypeImage = assetCoverTypeImage;
    this.assetName = assetName;
    this.assetRatio = assetRatio;
    this.assetSize = assetSize;
    this.downloadButton = downloadButton;
    this.downloadProgressBar = downloadProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent only shapes the layout params, and adding
    // happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // id tracks the current lookup through all eight steps. For example, if the first five resolve
    // and download_button is absent, the break leaves id at R.id.download_button, and
    // downloadProgressBar is never looked up.
    missingId: {
      id = R.id.assetCover;
      ImageView assetCover = rootView.findViewById(id);
      if (assetCover == null) {
        break missingId;
      }

      id = R.id.assetCoverLayout;
      RelativeLayout assetCoverLayout = rootView.findViewById(id);
      if (assetCoverLayout == null) {
        break missingId;
      }

      id = R.id.assetCover_type_image;
      ImageView assetCoverTypeImage = rootView.findViewById(id);
      if (assetCoverTypeImage == null) {
        break missingId;
      }

      id = R.id.assetName;
      TextView assetName = rootView.findViewById(id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.assetRatio;
      TextView assetRatio = rootView.findViewById(id);
      if (assetRatio == null) {
        break missingId;
      }

      id = R.id.assetSize;
      TextView assetSize = rootView.findViewById(id);
      if (assetSize == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      // The generic findViewById result is cast on assignment, so a view with this ID that is not
      // a DownloadProgressBar throws ClassCastException rather than the missing-view error.
      DownloadProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. All eight children are passed in
      // the same order as the fields.
      return new ItemAssetDownloadBinding((RelativeLayout) rootView, assetCover, assetCoverLayout,
          assetCoverTypeImage, assetName, assetRatio, assetSize, downloadButton,
          downloadProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
