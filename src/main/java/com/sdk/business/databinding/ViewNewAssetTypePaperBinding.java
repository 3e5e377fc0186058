/*
 * Binds the view_new_asset_type_paper layout, rooted in a RelativeLayout, to seventeen public
 * final view references, including two tab layouts, a seek bar, a recycler view and a nested
 * scroll view. Inflating with either overload leads to bind, which resolves each id in declaration
 * order and stops at the first absent one with a NullPointerException carrying that id's resource
 * name. Only when all seventeen are found does bind cast the root and call the private
 * constructor. Callers then use the fields directly, and getRoot to add the tree to a container.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class ViewNewAssetTypePaperBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot; bind casts it to RelativeLayout, so every built
   * instance has a root of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, not Button, so the matching view in the layout only has to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnApplyToAll;

  @NonNull
  public final TabLayout firstTabLayout;

  @NonNull
  public final SeekBar intensitySeekBar;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivConfirmBottom;

  @NonNull
  public final LinearLayout llIntensity;

  @NonNull
  public final RecyclerView materialRecyclerView;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final RelativeLayout rlFirstTab;

  @NonNull
  public final TabLayout secondTabLayout;

  @NonNull
  public final TextView tvAssetTypeName;

  /**
   * Typed ImageView, and bind looks it up as an ImageView, so text methods are not available
   * through this field.
   */
  @NonNull
  public final ImageView tvCancelSelect;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final TextView tvResApplyToAll;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vPlaceHolder;

  /**
   * Reached only from bind after all seventeen lookups have returned non-null views; the
   * constructor stores them without checking.
   */
  private ViewNewAssetTypePaperBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnApplyToAll, @NonNull TabLayout firstTabLayout,
      @NonNull SeekBar intensitySeekBar, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivConfirmBottom, @NonNull LinearLayout llIntensity,
      @NonNull RecyclerView materialRecyclerView, @NonNull NestedScrollView parentScrollView,
      @NonNull RelativeLayout rlFirstTab, @NonNull TabLayout secondTabLayout,
      @NonNull TextView tvAssetTypeName, @NonNull ImageView tvCancelSelect, @NonNull TextView tvHint,
      @NonNull TextView tvIntensity, @NonNull TextView tvResApplyToAll, @NonNull View vLine,
      @NonNull View vPlaceHolder) {
    this.rootView = rootView;
    this.btnApplyToAll = btnApplyToAll;
    this.firstTabLayout = firstTabLayout;
    this.intensitySeekBar = intensitySeekBar;
    this.ivConfirm = ivConfirm;
    this.ivConfirmBottom = ivConfirmBottom;
    this.llIntensity = llIntensity;
    this.materialRecyclerView = materialRecyclerView;
    this.parentScrollView = parentScrollView;
    this.rlFirstTab = rlFirstTab;
    this.secondTabLayout = secondTabLayout;
    this.tvAssetTypeName = tvAssetTypeName;
    this.tvCancelSelect = tvCancelSelect;
    this.tvHint = tvHint;
    this.tvIntensity = tvIntensity;
    this.tvResApplyToAll = tvResApplyToAll;
    this.vLine = vLine;
    this.vPlaceHolder = vPlaceHolder;
  }

  /**
   * Hands back the root given to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the root element do not
   * become LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static ViewNewAssetTypePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewAssetTypePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout's own root, which bind expects;
    // a non-null parent is still used to generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_new_asset_type_paper, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException. Because the view is added before bind, a bind failure leaves it in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and its descendants. The generic result is cast on assignment, so
   * a view with the right id but an incompatible class throws ClassCastException at that lookup
   * instead of reaching the missing-id path.
   */
  @NonNull
  public static ViewNewAssetTypePaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, so if both iv_confirm and tv_hint are absent, only iv_confirm is
    // reported, because the break happens at the fourth lookup.
    missingId: {
      id = R.id.btn_apply_to_all;
      TextView btnApplyToAll = rootView.findViewById(id);
      if (btnApplyToAll == null) {
        break missingId;
      }

      id = R.id.first_tab_layout;
      TabLayout firstTabLayout = rootView.findViewById(id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.intensity_seek_bar;
      SeekBar intensitySeekBar = rootView.findViewById(id);
      if (intensitySeekBar == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_confirm_bottom;
      ImageView ivConfirmBottom = rootView.findViewById(id);
      if (ivConfirmBottom == null) {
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

      id = R.id.parentScrollView;
      NestedScrollView parentScrollView = rootView.findViewById(id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.rlFirstTab;
      RelativeLayout rlFirstTab = rootView.findViewById(id);
      if (rlFirstTab == null) {
        break missingId;
      }

      id = R.id.second_tab_layout;
      TabLayout secondTabLayout = rootView.findViewById(id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_type_name;
      TextView tvAssetTypeName = rootView.findViewById(id);
      if (tvAssetTypeName == null) {
        break missingId;
      }

      id = R.id.tv_cancel_select;
      ImageView tvCancelSelect = rootView.findViewById(id);
      if (tvCancelSelect == null) {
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

      id = R.id.tv_res_apply_to_all;
      TextView tvResApplyToAll = rootView.findViewById(id);
      if (tvResApplyToAll == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vPlaceHolder;
      View vPlaceHolder = rootView.findViewById(id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a non-RelativeLayout root that holds every
      // id fails here with ClassCastException.
      return new ViewNewAssetTypePaperBinding((RelativeLayout) rootView, btnApplyToAll,
          firstTabLayout, intensitySeekBar, ivConfirm, ivConfirmBottom, llIntensity,
          materialRecyclerView, parentScrollView, rlFirstTab, secondTabLayout, tvAssetTypeName,
          tvCancelSelect, tvHint, tvIntensity, tvResApplyToAll, vLine, vPlaceHolder);
    }
    // Converts the last attempted id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
