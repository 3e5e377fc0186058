/*
 * Binds the views of the aft_item_material_select_2 layout to typed final fields. inflate builds
 * the tree, and bind looks up four child ids, takes flContent as the root itself and passes them
 * all to the private constructor. The fields match AftItemMaterialSelectBinding plus one extra
 * image view, cut, which bind checks first.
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

public final class AftItemMaterialSelect2Binding implements ViewBinding {
  /**
   * Same FrameLayout as flContent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cut;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivMaterialCover;

  @NonNull
  public final TextView tvMaterialType;

  @NonNull
  public final TextView tvSelectedNum;

  private AftItemMaterialSelect2Binding(@NonNull FrameLayout rootView, @NonNull ImageView cut,
      @NonNull FrameLayout flContent, @NonNull ImageView ivMaterialCover,
      @NonNull TextView tvMaterialType, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.cut = cut;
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
  public static AftItemMaterialSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftItemMaterialSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used for layout params. Attaching, when requested, is
    // done right after and requires a non-null parent.
    View root = inflater.inflate(R.layout.aft_item_material_select_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftItemMaterialSelect2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in the order cut, iv_material_cover, tv_material_type, tv_selected_num, and id
    // holds the one being tried, so the first missing one is what gets reported.
    missingId: {
      id = R.id.cut;
      ImageView cut = (ImageView) rootView.findViewById(id);
      if (cut == null) {
        break missingId;
      }

      // The content frame is the root, not a child, so no id is set and no null check is needed. A
      // non-FrameLayout root throws ClassCastException here, after cut was already found.
      FrameLayout flContent = (FrameLayout) rootView;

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

      return new AftItemMaterialSelect2Binding((FrameLayout) rootView, cut, flContent,
          ivMaterialCover, tvMaterialType, tvSelectedNum);
    }
    // getResourceName gives the full name of the failing id, so the message identifies which child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
