package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Binds the item_rv_middle layout: a RelativeLayout root holding two ImageViews (imageItemRvLinear
 * and ivCover) and an index TextView. inflate produces the tree and passes it to bind. bind
 * resolves the three children in order and stops at the first absent one. The image id is the same
 * R.id.image_item_rv_linear used by ItemRvLinear2Binding; lookups are scoped to the given tree, so
 * the two layouts do not interfere.
 */
public final class ItemRvMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageItemRvLinear;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIndex;

  private ItemRvMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageItemRvLinear, @NonNull ImageView ivCover, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.imageItemRvLinear = imageItemRvLinear;
    this.ivCover = ivCover;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout parameters here; attaching happens in the next step, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order. For example, if iv_cover is absent, id still holds
    // R.id.iv_cover at the break, so the message names iv_cover and tv_index is never checked.
    missingId: {
      id = R.id.image_item_rv_linear;
      ImageView imageItemRvLinear = (ImageView) rootView.findViewById(id);
      if (imageItemRvLinear == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new ItemRvMiddleBinding((RelativeLayout) rootView, imageItemRvLinear, ivCover, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
