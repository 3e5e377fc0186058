/*
 * Maps the view_new_asset_type_animator layout, whose root is a LinearLayout, onto twelve typed
 * view references held in public final fields. Both inflate overloads end in bind. Bind looks each
 * child up by id in a fixed order, then either builds the object through the private constructor
 * or throws a NullPointerException naming the first id it could not find. After construction the
 * object keeps no state beyond these references, so callers read the fields directly and use
 * getRoot to place the whole tree.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.IntensitySeekbar;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class ViewNewAssetTypeAnimatorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to LinearLayout, so this
   * type is guaranteed for any built instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout firstTabLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivConfirmBottom;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llIntensity;

  @NonNull
  public final RecyclerView materialRecyclerView;

  @NonNull
  public final TabLayout secondTabLayout;

  @NonNull
  public final IntensitySeekbar seekIntensity;

  @NonNull
  public final TextView tvAssetTypeName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null; the constructor itself only stores the references.
   */
  private ViewNewAssetTypeAnimatorBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout firstTabLayout, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivConfirmBottom, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llIntensity, @NonNull RecyclerView materialRecyclerView,
      @NonNull TabLayout secondTabLayout, @NonNull IntensitySeekbar seekIntensity,
      @NonNull TextView tvAssetTypeName, @NonNull TextView tvHint, @NonNull TextView tvIntensity,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.firstTabLayout = firstTabLayout;
    this.flContainer = flContainer;
    this.ivConfirmBottom = ivConfirmBottom;
    this.llBottom = llBottom;
    this.llIntensity = llIntensity;
    this.materialRecyclerView = materialRecyclerView;
    this.secondTabLayout = secondTabLayout;
    this.seekIntensity = seekIntensity;
    this.tvAssetTypeName = tvAssetTypeName;
    this.tvHint = tvHint;
    this.tvIntensity = tvIntensity;
    this.vLine = vLine;
  }

  /**
   * Returns the exact view that was handed to bind, already narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so layout
   * attributes on the root element are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ViewNewAssetTypeAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewAssetTypeAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root rather than
    // parent, which bind needs; parent still supplies the root's LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_new_asset_type_animator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException. The view is added before bind runs, so if bind throws, the view
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout and contains all twelve ids; findViewById
   * searches rootView and its descendants.
   */
  @NonNull
  public static ViewNewAssetTypeAnimatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if the first eight lookups succeed but tv_asset_type_name is absent, id holds
    // R.id.tv_asset_type_name when the break runs, so that name is reported and the last three
    // lookups are never made.
    missingId: {
      id = R.id.first_tab_layout;
      TabLayout firstTabLayout = rootView.findViewById(id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_confirm_bottom;
      ImageView ivConfirmBottom = rootView.findViewById(id);
      if (ivConfirmBottom == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RelativeLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llIntensity;
      LinearLayout llIntensity = rootView.findViewById(id);
      if (llIntensity == null) {
        break missingId;
      }

      id = R.id.material_recyclerView;
      RecyclerView materialRecyclerView = rootView.findViewById(id);
      if (materialRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_tab_layout;
      TabLayout secondTabLayout = rootView.findViewById(id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.seekIntensity;
      IntensitySeekbar seekIntensity = rootView.findViewById(id);
      if (seekIntensity == null) {
        break missingId;
      }

      id = R.id.tv_asset_type_name;
      TextView tvAssetTypeName = rootView.findViewById(id);
      if (tvAssetTypeName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvIntensity;
      TextView tvIntensity = rootView.findViewById(id);
      if (tvIntensity == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that holds all ids but is not a
      // LinearLayout fails with ClassCastException instead of the missing-view message.
      return new ViewNewAssetTypeAnimatorBinding((LinearLayout) rootView, firstTabLayout,
          flContainer, ivConfirmBottom, llBottom, llIntensity, materialRecyclerView,
          secondTabLayout, seekIntensity, tvAssetTypeName, tvHint, tvIntensity, vLine);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the exception
    // text names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
