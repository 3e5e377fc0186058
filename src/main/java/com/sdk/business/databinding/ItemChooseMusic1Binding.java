/*
 * Binds the item_choose_music1 layout, a LinearLayout root with a FrameLayout, two ImageViews, a
 * ProgressBar and two TextViews. The inflate overloads build the tree, attach it only on request
 * and pass it to bind. bind looks up all six children in a fixed order. It returns a binding whose
 * public fields are all non-null, or throws with the first missing ID.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemChooseMusic1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivChoosed;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTitle;

  private ItemChooseMusic1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView ivChoosed, @NonNull ImageView ivPic, @NonNull ProgressBar progressBar,
      @NonNull TextView tvHot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivChoosed = ivChoosed;
    this.ivPic = ivPic;
    this.progressBar = progressBar;
    this.tvHot = tvHot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMusic1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMusic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root but uses parent for its layout params, and attachment
    // depends entirely on the addView below, which fails for a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_choose_music1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMusic1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order fl_item, iv_choosed, iv_pic, progress_bar, tv_hot, tv_title. If
      // the tree has no tv_hot, the first four succeed, id becomes tv_hot, and the break sends it
      // to the error path.
      id = R.id.fl_item;
      FrameLayout flItem = rootView.findViewById(id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.iv_choosed;
      ImageView ivChoosed = rootView.findViewById(id);
      if (ivChoosed == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws a
      // ClassCastException here rather than a missing-view error.
      return new ItemChooseMusic1Binding((LinearLayout) rootView, flItem, ivChoosed, ivPic,
          progressBar, tvHot, tvTitle);
    }
    // getResourceName maps the failing integer ID back to its package:id/name text so the
    // exception identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
