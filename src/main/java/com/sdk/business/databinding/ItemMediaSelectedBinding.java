/*
 * Builds typed access to the item_media_selected layout: a RelativeLayout root with three
 * ImageViews, a nested RelativeLayout and two TextViews, each found by ID below the root. The
 * inflate overloads create the tree and end in bind. bind searches the six children in a fixed
 * order and either returns a binding with every field set or throws for the first ID it cannot
 * find.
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

public final class ItemMediaSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageGroupPoint;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout realImage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIndex;

  private ItemMediaSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageGroupPoint, @NonNull ImageView ivCover,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout realImage,
      @NonNull TextView tvDuration, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.imageGroupPoint = imageGroupPoint;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.realImage = realImage;
    this.tvDuration = tvDuration;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only provides layout params; the view is added on the next step
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it at the first missing view. Example: if
    // image_group_point, iv_cover and iv_delete are found but real_image is not, the error names
    // real_image and tv_duration and tv_index are never searched.
    missingId: {
      id = R.id.image_group_point;
      ImageView imageGroupPoint = rootView.findViewById(id);
      if (imageGroupPoint == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.real_image;
      // realImage is a RelativeLayout inside the root, distinct from rootView; findViewById casts
      // the match, so a view with this ID of another type throws ClassCastException.
      RelativeLayout realImage = rootView.findViewById(id);
      if (realImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all six children are found.
      return new ItemMediaSelectedBinding((RelativeLayout) rootView, imageGroupPoint, ivCover,
          ivDelete, realImage, tvDuration, tvIndex);
    }
    // getResourceName turns the ID into a readable name for the message, so a missing view fails
    // here and never leaves a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
