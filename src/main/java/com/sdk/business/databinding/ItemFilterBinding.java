/*
 * Builds typed access to the item_filter layout: a FrameLayout root that also serves as
 * flContainer, plus a MaskImageView, an ImageView, a ProgressBar and a TextView found by ID. Both
 * inflate overloads create the view tree and end in bind. bind searches the children in a fixed
 * order and builds the binding only when all are present. Otherwise it throws, naming the first ID
 * it failed to find.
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

import com.pelnedex.business.view.MaskImageView;
import com.sdk.business.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MaskImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvName;

  private ItemFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull MaskImageView ivCover, @NonNull ImageView ivDownload,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows parent for layout params; adding to
    // parent is left to the check below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID before searching, so a break leaves the block with id naming the
    // view just found missing. For example, if iv_cover is found but iv_download is not, the error
    // names iv_download and pb_download and tv_name are never searched.
    missingId: {
      // flContainer needs no lookup because it is the root itself, so a root of another type
      // throws ClassCastException before any child is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_cover;
      MaskImageView ivCover = rootView.findViewById(id);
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFilterBinding((FrameLayout) rootView, flContainer, ivCover, ivDownload,
          pbDownload, tvName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a layout missing a
    // view fails here with a readable NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
