/*
 * Builds typed access to the item_my_material_category layout: a LinearLayout root holding an
 * ImageFilterView and a TextView found by ID. inflate creates the tree and hands it to bind. bind
 * returns a binding only when both children exist and otherwise throws for the first one missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemMyMaterialCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivCarCover;

  @NonNull
  public final TextView tvCarName;

  private ItemMyMaterialCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivCarCover, @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.ivCarCover = ivCarCover;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only provides layout params; when attachToParent is true
    // the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_material_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMaterialCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // iv_car_cover is searched before tv_car_name, and id keeps the last ID tried. If iv_car_cover
    // is missing, the error names it and tv_car_name is not searched.
    missingId: {
      id = R.id.iv_car_cover;
      // findViewById casts the match to ImageFilterView, so a view with this ID but another type
      // throws ClassCastException instead of counting as missing.
      ImageFilterView ivCarCover = rootView.findViewById(id);
      if (ivCarCover == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ItemMyMaterialCategoryBinding((LinearLayout) rootView, ivCarCover, tvCarName);
    }
    // getResourceName gives the ID's readable name, so the failure says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
