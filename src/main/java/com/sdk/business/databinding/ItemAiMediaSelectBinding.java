/*
 * Binds the item_ai_media_select layout: a ConstraintLayout root holding two ScaleImageViews, an
 * ImageView and two TextViews. inflate builds the tree and hands it to bind. bind resolves the
 * five children by ID in declaration order and stops at the first absent one with a
 * NullPointerException that names it. A successful bind is the only way to reach the private
 * constructor, so every public field is non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.ScaleImageView;
import com.sdk.business.R;

public final class ItemAiMediaSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleImageView ivCover;

  @NonNull
  public final ScaleImageView ivSelectedCover;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView unUsed;

  private ItemAiMediaSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleImageView ivCover, @NonNull ScaleImageView ivSelectedCover,
      @NonNull ImageView ivSelector, @NonNull TextView tvDuration, @NonNull TextView unUsed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelectedCover = ivSelectedCover;
    this.ivSelector = ivSelector;
    this.tvDuration = tvDuration;
    this.unUsed = unUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Adding the view to the parent is a
    // separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMediaSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere
      // under the root passes the check. Assignment to ScaleImageView throws ClassCastException if
      // the found view has another type.
      id = R.id.iv_cover;
      ScaleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_selected_cover;
      ScaleImageView ivSelectedCover = rootView.findViewById(id);
      if (ivSelectedCover == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Every field, including unUsed, is required, and its absence fails the whole bind like any
      // other.
      id = R.id.unUsed;
      TextView unUsed = rootView.findViewById(id);
      if (unUsed == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws before any binding
      // exists.
      return new ItemAiMediaSelectBinding((ConstraintLayout) rootView, ivCover, ivSelectedCover,
          ivSelector, tvDuration, unUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
