/*
 * Wraps the five views of layout asset_download_list_fragment, whose root must be a
 * RelativeLayout: a RecyclerView inside a SwipeRefreshLayout setup, a loading layout, a failure
 * layout and a reload Button. The inflate overloads create a new root, attach it to a parent only
 * on request, and then hand it to bind. bind verifies every required id in turn and throws on the
 * first miss. Otherwise it casts the root and returns the populated binding.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AssetDownloadListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView assetRecyclerviewList;

  @NonNull
  public final LinearLayout loadFailedLayout;

  @NonNull
  public final LinearLayout preloadingLayout;

  @NonNull
  public final Button reloadAsset;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AssetDownloadListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView assetRecyclerviewList, @NonNull LinearLayout loadFailedLayout,
      @NonNull LinearLayout preloadingLayout, @NonNull Button reloadAsset,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.assetRecyclerviewList = assetRecyclerviewList;
    this.loadFailedLayout = loadFailedLayout;
    this.preloadingLayout = preloadingLayout;
    this.reloadAsset = reloadAsset;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetDownloadListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so the root's layout attributes are not resolved
    // into LayoutParams until a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetDownloadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose: parent is used only to build matching LayoutParams, and
    // attaching is handled by the explicit addView call below.
    View root = inflater.inflate(R.layout.asset_download_list_fragment, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetDownloadListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is updated before every search, so the error path below knows which
      // required view was missing.
      id = R.id.asset_recyclerviewList;
      RecyclerView assetRecyclerviewList = rootView.findViewById(id);
      if (assetRecyclerviewList == null) {
        break missingId;
      }

      id = R.id.loadFailedLayout;
      LinearLayout loadFailedLayout = rootView.findViewById(id);
      if (loadFailedLayout == null) {
        break missingId;
      }

      id = R.id.preloadingLayout;
      LinearLayout preloadingLayout = rootView.findViewById(id);
      if (preloadingLayout == null) {
        break missingId;
      }

      id = R.id.reloadAsset;
      Button reloadAsset = rootView.findViewById(id);
      if (reloadAsset == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Otherwise ClassCastException
      // is thrown here after all the lookups have passed.
      return new AssetDownloadListFragmentBinding((RelativeLayout) rootView, assetRecyclerviewList,
          loadFailedLayout, preloadingLayout, reloadAsset, swipeRefreshLayout);
    }
    // The missing id is converted to its resource name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
