package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Binds the item_rv_linear2 layout, a RelativeLayout root with one required ImageView kept in
 * imageItemRvLinear. inflate builds the tree, optionally attaches it, and then calls bind. bind
 * looks the image up by id and fails loudly if it is absent.
 */
public final class ItemRvLinear2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageItemRvLinear;

  private ItemRvLinear2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageItemRvLinear) {
    this.rootView = rootView;
    this.imageItemRvLinear = imageItemRvLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvLinear2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLinear2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a null parent
    // combined with true fails there.
    View root = inflater.inflate(R.layout.item_rv_linear2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvLinear2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_item_rv_linear;
      ImageView imageItemRvLinear = (ImageView) rootView.findViewById(id);
      if (imageItemRvLinear == null) {
        break missingId;
      }

      // If the image is found but the root is not a RelativeLayout, the cast throws
      // ClassCastException instead of the missing-view exception.
      return new ItemRvLinear2Binding((RelativeLayout) rootView, imageItemRvLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
