/*
 * Binds the item_asset_download_footer layout: a RelativeLayout root with a FrameLayout and a
 * LinearLayout child. inflate builds the tree detached, attaches it only on request, and then
 * calls bind. bind resolves both children by ID before building the binding and throws a
 * NullPointerException naming the first one not found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemAssetDownloadFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loadFailTips;

  @NonNull
  public final LinearLayout loadLayout;

  private ItemAssetDownloadFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loadFailTips, @NonNull LinearLayout loadLayout) {
    this.rootView = rootView;
    this.loadFailTips = loadFailTips;
    this.loadLayout = loadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetDownloadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching that parent
    // without adding it. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_asset_download_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetDownloadFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // loadFailTips is checked first, so if both IDs are missing the error names loadFailTips.
      id = R.id.loadFailTips;
      FrameLayout loadFailTips = rootView.findViewById(id);
      if (loadFailTips == null) {
        break missingId;
      }

      id = R.id.loadLayout;
      LinearLayout loadLayout = rootView.findViewById(id);
      if (loadLayout == null) {
        break missingId;
      }

      return new ItemAssetDownloadFooterBinding((RelativeLayout) rootView, loadFailTips,
          loadLayout);
    }
    // The resource name for whichever ID broke the block is used in the message. getResourceName
    // throws Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
