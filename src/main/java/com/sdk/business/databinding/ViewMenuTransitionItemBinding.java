/*
 * Binds the view_menu_transition_item layout, a FrameLayout root holding two ImageViews, a
 * TextView and a plain View. The inflate overloads create the layout and pass its root to bind.
 * bind resolves the four IDs in order and throws on the first one absent. Only a complete set
 * reaches the private constructor, so every public field is non-null.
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

public final class ViewMenuTransitionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so only View-level calls are available on it without a cast.
   */
  @NonNull
  public final View vSelectBg;

  private ViewMenuTransitionItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDownload, @NonNull TextView tvName, @NonNull View vSelectBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.tvName = tvName;
    this.vSelectBg = vSelectBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuTransitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuTransitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the item root instead of the parent.
    // Attachment, when requested, is a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_transition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuTransitionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first; for example, if iv_download is missing, iv_cover is
    // found and the thrown message names iv_download.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_select_bg;
      View vSelectBg = rootView.findViewById(id);
      if (vSelectBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ViewMenuTransitionItemBinding((FrameLayout) rootView, ivCover, ivDownload, tvName,
          vSelectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
