/*
 * Builds typed access to the item_flower_bubble layout: a FrameLayout root with three ImageViews
 * and a ProgressBar found by ID. The inflate overloads create the tree from the layout and pass
 * its root to bind. bind checks each child in a fixed order and either returns a fully set binding
 * or throws for the first ID it cannot find.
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

public final class ItemFlowerBubbleBinding implements ViewBinding {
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

  private ItemFlowerBubbleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageNone,
      @NonNull ImageView ivCover, @NonNull ImageView ivDownload,
      @NonNull ProgressBar pbDownload) {
    this.rootView = rootView;
    this.imageNone = imageNone;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so parent only supplies layout params; the view is added
    // afterwards only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_flower_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before every search, so breaking out leaves it at the first missing view. Example:
    // with image_none and iv_cover present and iv_download absent, the error names iv_download and
    // pb_download is not looked up.
    missingId: {
      id = R.id.image_none;
      // findViewById searches the root and its descendants and casts the match to the declared
      // type, so a view with this ID but a non-ImageView type throws ClassCastException rather
      // than counting as missing.
      ImageView imageNone = rootView.findViewById(id);
      if (imageNone == null) {
        break missingId;
      }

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

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child check has passed.
      return new ItemFlowerBubbleBinding((FrameLayout) rootView, imageNone, ivCover, ivDownload,
          pbDownload);
    }
    // The numeric ID is mapped to its resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
