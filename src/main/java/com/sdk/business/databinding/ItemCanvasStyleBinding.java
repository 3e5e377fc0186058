/*
 * Binds the item_canvas_style layout, a FrameLayout root holding an ImageView (iv_picture) and a
 * plain View (v_mark). The inflate overloads create the tree and optionally attach it, and both
 * end in bind. bind looks up the two children in order and either returns a binding or throws for
 * the first one it cannot find.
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

public final class ItemCanvasStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final View vMark;

  private ItemCanvasStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPicture,
      @NonNull View vMark) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.vMark = vMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanvasStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanvasStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and the explicit addView then requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_canvas_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanvasStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView's whole subtree, so the child may be nested at any depth in
      // the layout.
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.v_mark;
      View vMark = rootView.findViewById(id);
      if (vMark == null) {
        break missingId;
      }

      return new ItemCanvasStyleBinding((FrameLayout) rootView, ivPicture, vMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the first missing ID, for example
    // ending in id/iv_picture.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
