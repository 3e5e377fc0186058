/*
 * Binds the effect container dialog layout: a ConstraintLayout root with ten required children,
 * namely a Button, a FrameLayout, two ImageViews, two RelativeLayouts, a SeekBar, two TextViews
 * and a plain View. inflate builds the view tree and passes it to bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only when all ten are found. Callers
 * then reach the views through the public final fields and the root through getRoot.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogEffectContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyAll;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private DialogEffectContainerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApplyAll,
      @NonNull FrameLayout flEffect, @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull SeekBar seekBar,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnApplyAll = btnApplyAll;
    this.flEffect = flEffect;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.seekBar = seekBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so no container layout params
   * apply and nothing is attached.
   */
  @NonNull
  public static DialogEffectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEffectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the inflated root, not parent, so bind receives the
    // ConstraintLayout the layout defines.
    View root = inflater.inflate(R.layout.dialog_effect_container, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If only seekBar were missing, the six ids before it would resolve, then the block would
    // break with id set to R.id.seekBar. tvDesc, tvTitle and vLine would not be looked up, and the
    // message would name seekBar.
    missingId: {
      id = R.id.btnApplyAll;
      Button btnApplyAll = rootView.findViewById(id);
      if (btnApplyAll == null) {
        break missingId;
      }

      id = R.id.flEffect;
      FrameLayout flEffect = rootView.findViewById(id);
      if (flEffect == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view exception.
      return new DialogEffectContainerBinding((ConstraintLayout) rootView, btnApplyAll, flEffect,
          ivCancel, ivConfirm, rlBottom, rlTop, seekBar, tvDesc, tvTitle, vLine);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
