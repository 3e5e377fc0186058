/*
 * Binds the item_effect layout: a FrameLayout root whose six required children include image
 * views, a MaskImageView, a progress bar and a text view. Both inflate overloads lead to bind,
 * which looks each child up in turn. bind returns a binding only when all six exist, otherwise it
 * throws naming the first absent id.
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

import com.pelnedex.business.view.MaskImageView;
import com.sdk.business.R;

public final class ItemEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Declared as MaskImageView, so the view under id ivMask must be that class or a subclass. The
   * lookup cast in bind enforces this.
   */
  @NonNull
  public final MaskImageView ivMask;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvName;

  private ItemEffectBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDefault, @NonNull ImageView ivDownload, @NonNull MaskImageView ivMask,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDefault = ivDefault;
    this.ivDownload = ivDownload;
    this.ivMask = ivMask;
    this.pbDownload = pbDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below attaches the root when asked.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // R.id.ivDefault and R.id.ivMask are written in a different case style from the other ids.
      // The R field name must match the id in the layout exactly, so a rename there must be
      // mirrored here.
      id = R.id.ivDefault;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivMask;
      // A view with this id of a different class throws ClassCastException at this assignment
      // rather than being reported as missing.
      MaskImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemEffectBinding((FrameLayout) rootView, ivCover, ivDefault, ivDownload, ivMask,
          pbDownload, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
