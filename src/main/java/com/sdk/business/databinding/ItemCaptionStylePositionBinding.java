/*
 * Binds the item_caption_style_position layout, a FrameLayout root holding a single ImageView
 * found by iv_caption_position. inflate builds the tree, attaches it only when asked and delegates
 * to bind. bind returns a binding only when that one child exists and throws otherwise.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCaptionStylePositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCaptionPosition;

  private ItemCaptionStylePositionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCaptionPosition) {
    this.rootView = rootView;
    this.ivCaptionPosition = ivCaptionPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptionStylePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptionStylePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and attachment is left to the addView
    // below, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_caption_style_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptionStylePositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_caption_position;
      ImageView ivCaptionPosition = rootView.findViewById(id);
      if (ivCaptionPosition == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout, and a root of another type raises
      // a ClassCastException here.
      return new ItemCaptionStylePositionBinding((FrameLayout) rootView, ivCaptionPosition);
    }
    // Reached only when the ImageView lookup returned null, so id always holds iv_caption_position
    // at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
