/*
 * Binds the empty_view_margin_bottom_52dp layout, a TextView and an ImageView under a
 * ConstraintLayout root. bind looks up both children and builds the holder, and both inflate
 * overloads route through bind. The root is exposed twice: privately as root for getRoot, and
 * publicly as rootView.
 */
package com.sdk.common.databinding;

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
   * Same object as root, because bind passes the one cast view for both parameters, so callers can
   * reach the root as a field without calling getRoot.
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
    int id;
    // If empty_text is missing the block is left at once with id on empty_text, so rank_empty_img
    // is not looked up and the exception names the first absent view.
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, so no binding
      // is created for another root type.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new EmptyViewMarginBottom52dpBinding((ConstraintLayout) rootView, emptyText,
          rankEmptyImg, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
