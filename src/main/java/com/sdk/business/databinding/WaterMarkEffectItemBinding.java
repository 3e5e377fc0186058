/*
 * Binds a watermark effect item: a cover image, a name label and a mask view inside a FrameLayout
 * root that is also exposed as flMore. bind casts the root first, then looks up the three children
 * in order. The first child not found stops the search, and its resource name goes into the thrown
 * NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class WaterMarkEffectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vMask;

  private WaterMarkEffectItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMore,
      @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull View vMask) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.water_mark_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkEffectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type raises ClassCastException
      // even when all children exist. No id is assigned for this step because nothing is looked up
      // by id.
      FrameLayout flMore = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new WaterMarkEffectItemBinding((FrameLayout) rootView, flMore, ivCover, tvName, vMask);
    }
    // id still holds whichever of the three ids failed last, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
