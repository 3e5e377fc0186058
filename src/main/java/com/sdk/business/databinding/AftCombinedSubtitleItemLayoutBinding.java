/*
 * Binds the aft_combined_subtitle_item_layout layout: two ImageViews and a ProgressBar inside a
 * ConstraintLayout root. bind finds the three children and throws, naming the first one missing.
 * Otherwise it passes the root to the constructor twice: once as the private value returned by
 * getRoot, and once as the public rootView field.
 */
package com.sdk.business.databinding;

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

public final class AftCombinedSubtitleItemLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field. Both
   * refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView effectImg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownload;

  /**
   * This is the same instance as rootView_, offered as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private AftCombinedSubtitleItemLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView effectImg, @NonNull ImageView ivDownload,
      @NonNull ProgressBar pbDownload, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.effectImg = effectImg;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AftCombinedSubtitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftCombinedSubtitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aft_combined_subtitle_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftCombinedSubtitleItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // rootView1 is the root itself, cast again and stored in the public field. No lookup is
      // needed for it, so it can never trigger the missing-view exception. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new AftCombinedSubtitleItemLayoutBinding((ConstraintLayout) rootView, effectImg,
          ivDownload, pbDownload, rootView1);
    }
    // Only the three looked-up children can reach this point; the message names whichever of them
    // was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
