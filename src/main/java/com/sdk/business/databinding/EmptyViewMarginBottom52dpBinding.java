/*
 * Binds the empty_view_margin_bottom_52dp layout: a ConstraintLayout root with the same empty_text
 * and rank_empty_img children as the plain empty view binding. The children are found by id in the
 * same order, with the same failure when one is missing. Unlike that binding, it also exposes the
 * root publicly as rootView, while getRoot returns the private root field; both always hold the
 * same object.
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

import com.sdk.business.R;

public final class EmptyViewMarginBottom52dpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView rankEmptyImg;

  /**
   * Set from the same cast root as root, so it needs no findViewById lookup and can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private EmptyViewMarginBottom52dpBinding(@NonNull ConstraintLayout root,
      @NonNull TextView emptyText, @NonNull ImageView rankEmptyImg,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.emptyText = emptyText;
    this.rankEmptyImg = rankEmptyImg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyViewMarginBottom52dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewMarginBottom52dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_margin_bottom_52dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewMarginBottom52dpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.rank_empty_img;
      ImageView rankEmptyImg = rootView.findViewById(id);
      if (rankEmptyImg == null) {
        break missingId;
      }

      // A second reference to the same view; the cast throws ClassCastException if the root is not
      // a ConstraintLayout, before any binding is built.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new EmptyViewMarginBottom52dpBinding((ConstraintLayout) rootView, emptyText,
          rankEmptyImg, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
