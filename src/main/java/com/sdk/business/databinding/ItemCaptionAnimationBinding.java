/*
 * Binds the item_caption_animation layout, a FrameLayout root with an ImageView, a ProgressBar and
 * a TextView (iv_download, pb_download, tv_animation_name). Callers either inflate a fresh tree,
 * optionally attaching it to a parent, or call bind on an existing root. bind checks the three IDs
 * in a fixed order and throws on the first one that is absent, so a returned binding always has
 * all three fields non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCaptionAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvAnimationName;

  private ItemCaptionAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvAnimationName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.tvAnimationName = tvAnimationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptionAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptionAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the inflater attaching the root, and attachment
    // happens only through the addView call that follows.
    View root = inflater.inflate(R.layout.item_caption_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptionAnimationBinding bind(@NonNull View rootView) {
    // id is written before each lookup. If iv_download is present but pb_download is not, the
    // break leaves id equal to pb_download, and that is the name reported.
    int id;
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_animation_name;
      TextView tvAnimationName = rootView.findViewById(id);
      if (tvAnimationName == null) {
        break missingId;
      }

      return new ItemCaptionAnimationBinding((FrameLayout) rootView, ivDownload, pbDownload,
          tvAnimationName);
    }
    // getResourceName converts the int ID back to its package:id/name form so the
    // NullPointerException text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
