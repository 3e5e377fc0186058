/*
 * Binds the common_empty_view layout, whose root is a NestedScrollView holding an image and a tip
 * text. The inflate overloads produce the tree and pass it to bind, which requires both children
 * before returning the holder.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  /**
   * Referred to by fully qualified name; getRoot returns this same scroll view with its exact
   * type.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final TextView tvTip;

  private CommonEmptyViewBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull ImageView ivEmptyPic, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmptyPic = ivEmptyPic;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the tip, so a layout lacking both reports iv_empty_pic.
      id = R.id.iv_empty_pic;
      ImageView ivEmptyPic = rootView.findViewById(id);
      if (ivEmptyPic == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here after both lookups succeed.
      return new CommonEmptyViewBinding((androidx.core.widget.NestedScrollView) rootView,
          ivEmptyPic, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
