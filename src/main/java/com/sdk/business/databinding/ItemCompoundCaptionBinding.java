/*
 * Gives typed access to the item_compound_caption FrameLayout and three of its children: a nested
 * FrameLayout and two image views. Both inflate overloads end in bind, which finds each child by
 * ID and throws on the first one missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCompoundCaptionBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final FrameLayout flMore;

  public final ImageView ivCover;

  public final ImageView ivDownload;

  private ItemCompoundCaptionBinding(FrameLayout frameLayout, FrameLayout flMore, ImageView ivCover,
      ImageView ivDownload) {
    this.rootView = frameLayout;
    this.flMore = flMore;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
  }

  public static ItemCompoundCaptionBinding bind(View view) {
    int id;
    missingId:
    {
      // Lookups run fl_more, iv_cover, iv_download; if fl_more and iv_download are both absent,
      // only fl_more is reported, since the block is left at the first null.
      id = R.id.fl_more;
      FrameLayout flMore = view.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = view.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = view.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ItemCompoundCaptionBinding((FrameLayout) view, flMore, ivCover, ivDownload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemCompoundCaptionBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ItemCompoundCaptionBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToRoot) {
    // Inflated unattached and added afterwards, so attachToRoot true needs a non-null viewGroup.
    View view = layoutInflater.inflate(R.layout.item_compound_caption, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
