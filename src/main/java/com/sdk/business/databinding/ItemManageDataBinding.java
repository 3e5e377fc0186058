/*
 * Builds typed access to the item_manage_data layout: a RelativeLayout root with an ImageView, an
 * ImageButton and four TextViews found by ID. The inflate overloads create the tree and hand it to
 * bind. bind searches the six children in a fixed order, returning a binding with every field set
 * or throwing for the first ID it cannot find. The fields are final, so each binding stays tied to
 * the tree it was built from.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemManageDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final ImageButton musicManager;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicSize;

  @NonNull
  public final TextView musicTime;

  @NonNull
  public final TextView musicUpdate;

  private ItemManageDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView musicImage,
      @NonNull ImageButton musicManager, @NonNull TextView musicName,
      @NonNull TextView musicSize, @NonNull TextView musicTime,
      @NonNull TextView musicUpdate) {
    this.rootView = rootView;
    this.musicImage = musicImage;
    this.musicManager = musicManager;
    this.musicName = musicName;
    this.musicSize = musicSize;
    this.musicTime = musicTime;
    this.musicUpdate = musicUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only takes layout params from parent;
    // attachToParent then controls the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_manage_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run music_image, music_manager, music_name, music_size, music_time, music_update,
    // with id set before each one. If the first three are found and music_size is not, the break
    // leaves id at music_size and the last two are never searched.
    missingId: {
      id = R.id.music_image;
      ImageView musicImage = rootView.findViewById(id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.music_manager;
      // The match is cast to ImageButton by the generic findViewById, so a view with this ID of
      // another type throws ClassCastException instead of being reported missing.
      ImageButton musicManager = rootView.findViewById(id);
      if (musicManager == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_size;
      TextView musicSize = rootView.findViewById(id);
      if (musicSize == null) {
        break missingId;
      }

      id = R.id.music_time;
      TextView musicTime = rootView.findViewById(id);
      if (musicTime == null) {
        break missingId;
      }

      id = R.id.music_update;
      TextView musicUpdate = rootView.findViewById(id);
      if (musicUpdate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a root of
      // another type that holds every child fails here.
      return new ItemManageDataBinding((RelativeLayout) rootView, musicImage, musicManager,
          musicName, musicSize, musicTime, musicUpdate);
    }
    // The failing ID is turned into its resource name so the thrown message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
