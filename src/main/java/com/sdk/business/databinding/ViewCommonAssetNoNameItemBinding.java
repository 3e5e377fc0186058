/*
 * Binds an asset item that has no name label: a FrameLayout root with a "none" image, a cover
 * image, a download icon and a progress bar. inflate creates the root without attaching it unless
 * asked, then delegates to bind. bind resolves the four children in a fixed order and throws with
 * the resource name of the first one not found. It also exposes the root as rootCover.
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

public final class ViewCommonAssetNoNameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageNone;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final FrameLayout rootCover;

  private ViewCommonAssetNoNameItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageNone, @NonNull ImageView ivCover, @NonNull ImageView ivDownload,
      @NonNull ProgressBar pbDownload, @NonNull FrameLayout rootCover) {
    this.rootView = rootView;
    this.imageNone = imageNone;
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
  public static ViewCommonAssetNoNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so a later container must give the
    // root its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonAssetNoNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is what gets bound. The optional addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_common_asset_no_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonAssetNoNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_none is checked first, so if it and later views are all missing, the error names
      // image_none.
      id = R.id.image_none;
      ImageView imageNone = (ImageView) rootView.findViewById(id);
      if (imageNone == null) {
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

      id = R.id.pb_download;
      ProgressBar pbDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      // rootCover is the same object as the root returned by getRoot(), obtained by a cast rather
      // than a lookup. A root that is not a FrameLayout throws ClassCastException before the
      // constructor runs.
      FrameLayout rootCover = (FrameLayout) rootView;

      return new ViewCommonAssetNoNameItemBinding((FrameLayout) rootView, imageNone, ivCover,
          ivDownload, pbDownload, rootCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
