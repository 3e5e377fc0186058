/*
 * Binds the my_flower_compound_item_layout layout: two ImageViews and a ProgressBar under a
 * ConstraintLayout root. bind finds the three children by ID and builds the holder only when all
 * of them exist, and both inflate overloads end there. The root appears as the private root
 * returned by getRoot and again as the public rootView field.
 */
package com.sdk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MyFlowerCompoundItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView effectImg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownload;

  /**
   * Holds the same view as root, because bind passes one cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private MyFlowerCompoundItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView effectImg, @NonNull ImageView ivDownload, @NonNull ProgressBar pbDownload,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.effectImg = effectImg;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyFlowerCompoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFlowerCompoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching, when asked for, is done
    // by the addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_flower_compound_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFlowerCompoundItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found; if iv_download is missing, effect_img has
    // been found but pb_download is never looked up.
    missingId: {
      id = R.id.effect_img;
      ImageView effectImg = rootView.findViewById(id);
      if (effectImg == null) {
        break missingId;
      }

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

      // Throws ClassCastException when the root is not a ConstraintLayout, before any binding is
      // built.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new MyFlowerCompoundItemLayoutBinding((ConstraintLayout) rootView, effectImg,
          ivDownload, pbDownload, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
