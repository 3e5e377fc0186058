/*
 * Binds the views of the aft_item_material_select layout to typed final fields. inflate creates
 * the tree from the layout, and bind uses the root itself as flContent, searches three child ids,
 * and then builds the binding from them.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AftItemMaterialSelectBinding implements ViewBinding {
  /**
   * Points at the same FrameLayout as flContent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivMaterialCover;

  @NonNull
  public final TextView tvMaterialType;

  @NonNull
  public final TextView tvSelectedNum;

  private AftItemMaterialSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivMaterialCover,
      @NonNull TextView tvMaterialType, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivMaterialCover = ivMaterialCover;
    this.tvMaterialType = tvMaterialType;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftItemMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftItemMaterialSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.aft_item_material_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftItemMaterialSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Cast before any search, so a root of the wrong class fails with ClassCastException before
      // the missing-view path can run.
      FrameLayout flContent = (FrameLayout) rootView;

      // From here id tracks the view being searched, so a break reports the first of the three
      // that is absent.
      id = R.id.iv_material_cover;
      ImageView ivMaterialCover = (ImageView) rootView.findViewById(id);
      if (ivMaterialCover == null) {
        break missingId;
      }

      id = R.id.tv_material_type;
      TextView tvMaterialType = (TextView) rootView.findViewById(id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = (TextView) rootView.findViewById(id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      return new AftItemMaterialSelectBinding((FrameLayout) rootView, flContent, ivMaterialCover,
          tvMaterialType, tvSelectedNum);
    }
    // Builds a readable message from the failing id. The exception type is NullPointerException
    // even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
