/*
 * Binds the material-select layout to typed fields: a LinearLayout root holding a back image, a
 * SlidingTabLayout, two text views and a ViewPager. inflate builds the tree from
 * R.layout.activity_material_select and passes it to bind. bind looks up each child by id and
 * builds the instance only when every one is present; otherwise it throws, naming the first
 * missing id. The fields are public and final, so callers read the same view objects for as long
 * as they keep the binding.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sdk.business.R;
import com.sdk.common.ui.SlidingTabLayout;

public final class ActivityMaterialSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout tlSelectMedia;

  @NonNull
  public final TextView tvStartEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpSelectMedia;

  private ActivityMaterialSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SlidingTabLayout tlSelectMedia, @NonNull TextView tvStartEdit,
      @NonNull TextView tvTitle, @NonNull ViewPager vpSelectMedia) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tlSelectMedia = tlSelectMedia;
    this.tvStartEdit = tvStartEdit;
    this.tvTitle = tvTitle;
    this.vpSelectMedia = vpSelectMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching manually keeps the inflated root as the
    // value passed to bind. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_material_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_back, tl_select_media, tv_start_edit, tv_title, vp_select_media.
    // When several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tl_select_media;
      // The result of findViewById is assigned to SlidingTabLayout. A view with this id but of
      // another type therefore fails with ClassCastException rather than the missing-view error.
      SlidingTabLayout tlSelectMedia = rootView.findViewById(id);
      if (tlSelectMedia == null) {
        break missingId;
      }

      id = R.id.tv_start_edit;
      TextView tvStartEdit = rootView.findViewById(id);
      if (tvStartEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_select_media;
      ViewPager vpSelectMedia = rootView.findViewById(id);
      if (vpSelectMedia == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout.
      return new ActivityMaterialSelectBinding((LinearLayout) rootView, ivBack, tlSelectMedia,
          tvStartEdit, tvTitle, vpSelectMedia);
    }
    // id still holds the lookup that failed, and is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
