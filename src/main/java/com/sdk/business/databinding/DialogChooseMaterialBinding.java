/*
 * Binds the dialog_choose_material layout, whose LinearLayout root holds three ConstraintLayout
 * groups for cloud, local and material, each with a background and an icon ImageView, plus a View
 * named line1. inflate loads the layout and hands the root to bind, which searches for all ten
 * children in field order. The binding is created only when every child is present, so a returned
 * binding never has a null field. Any absent child ends binding with a NullPointerException naming
 * that id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogChooseMaterialBinding implements ViewBinding {
  /**
   * No public field refers to the root; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCloud;

  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final ConstraintLayout clMaterial;

  @NonNull
  public final ImageView ivCloudBg;

  @NonNull
  public final ImageView ivCloudIcon;

  @NonNull
  public final ImageView ivLocalBg;

  @NonNull
  public final ImageView ivLocalIcon;

  @NonNull
  public final ImageView ivMaterialBg;

  @NonNull
  public final ImageView ivMaterialIcon;

  /**
   * Typed as a plain View, so bind accepts any view class under the line1 id.
   */
  @NonNull
  public final View line1;

  private DialogChooseMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCloud, @NonNull ConstraintLayout clLocal,
      @NonNull ConstraintLayout clMaterial, @NonNull ImageView ivCloudBg,
      @NonNull ImageView ivCloudIcon, @NonNull ImageView ivLocalBg, @NonNull ImageView ivLocalIcon,
      @NonNull ImageView ivMaterialBg, @NonNull ImageView ivMaterialIcon, @NonNull View line1) {
    this.rootView = rootView;
    this.clCloud = clCloud;
    this.clLocal = clLocal;
    this.clMaterial = clMaterial;
    this.ivCloudBg = ivCloudBg;
    this.ivCloudIcon = ivCloudIcon;
    this.ivLocalBg = ivLocalBg;
    this.ivLocalIcon = ivLocalIcon;
    this.ivMaterialBg = ivMaterialBg;
    this.ivMaterialIcon = ivMaterialIcon;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMaterialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set;
    // if the three ConstraintLayouts and iv_cloud_bg are found but iv_cloud_icon is not, the
    // exception names iv_cloud_icon.
    missingId: {
      id = R.id.cl_cloud;
      ConstraintLayout clCloud = rootView.findViewById(id);
      if (clCloud == null) {
        break missingId;
      }

      id = R.id.cl_local;
      ConstraintLayout clLocal = rootView.findViewById(id);
      if (clLocal == null) {
        break missingId;
      }

      id = R.id.cl_material;
      ConstraintLayout clMaterial = rootView.findViewById(id);
      if (clMaterial == null) {
        break missingId;
      }

      id = R.id.iv_cloud_bg;
      ImageView ivCloudBg = rootView.findViewById(id);
      if (ivCloudBg == null) {
        break missingId;
      }

      id = R.id.iv_cloud_icon;
      ImageView ivCloudIcon = rootView.findViewById(id);
      if (ivCloudIcon == null) {
        break missingId;
      }

      id = R.id.iv_local_bg;
      ImageView ivLocalBg = rootView.findViewById(id);
      if (ivLocalBg == null) {
        break missingId;
      }

      id = R.id.iv_local_icon;
      ImageView ivLocalIcon = rootView.findViewById(id);
      if (ivLocalIcon == null) {
        break missingId;
      }

      id = R.id.iv_material_bg;
      ImageView ivMaterialBg = rootView.findViewById(id);
      if (ivMaterialBg == null) {
        break missingId;
      }

      id = R.id.iv_material_icon;
      ImageView ivMaterialIcon = rootView.findViewById(id);
      if (ivMaterialIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-id error.
      return new DialogChooseMaterialBinding((LinearLayout) rootView, clCloud, clLocal, clMaterial,
          ivCloudBg, ivCloudIcon, ivLocalBg, ivLocalIcon, ivMaterialBg, ivMaterialIcon, line1);
    }
    // id holds the resource id of the lookup that broke out; getResourceName converts it to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
