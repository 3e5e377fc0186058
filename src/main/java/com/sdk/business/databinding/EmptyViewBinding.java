/*
 * Binds the empty_view layout, a ConstraintLayout root with a text label and an image, to final
 * fields. bind looks up empty_text and then rank_empty_img. It returns a binding when both exist
 * and otherwise throws with the resource name of the first one missing.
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

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView rankEmptyImg;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull ImageView rankEmptyImg) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.rankEmptyImg = rankEmptyImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Kept detached here so that bind gets the ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both children are missing, the exception names empty_text, because it is checked first.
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

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new EmptyViewBinding((ConstraintLayout) rootView, emptyText, rankEmptyImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
