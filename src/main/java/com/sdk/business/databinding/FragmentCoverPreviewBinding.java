/*
 * Wraps the fragment_cover_preview layout: a RelativeLayout root that holds a cover ImageView, a
 * playerLayout container and a StickerLayout. The inflate overloads feed the inflated root into
 * bind, which looks up three views by id in a fixed order and stops at the first one that is
 * absent. rlRoot is not looked up: it is the root view itself, so rlRoot and getRoot() return the
 * same object.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.stickerview.StickerLayout;
import com.sdk.business.R;

public final class FragmentCoverPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * Same object as rootView; kept as its own field so callers can reach the root under its id
   * name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final StickerLayout stickerLayout;

  private FragmentCoverPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull RelativeLayout playerLayout, @NonNull RelativeLayout rlRoot,
      @NonNull StickerLayout stickerLayout) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerLayout = playerLayout;
    this.rlRoot = rlRoot;
    this.stickerLayout = stickerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the root is attached by addView below, so bind
    // receives the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_cover_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run iv_cover, playerLayout, sticker_layout. If several are missing, only the
      // first in this order is named, because id still holds the id that failed.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      // No lookup needed: the root of this layout carries the rlRoot id, so the root view is
      // reused. A root that is not a RelativeLayout throws ClassCastException here, before
      // sticker_layout is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sticker_layout;
      StickerLayout stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      return new FragmentCoverPreviewBinding((RelativeLayout) rootView, ivCover, playerLayout,
          rlRoot, stickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
