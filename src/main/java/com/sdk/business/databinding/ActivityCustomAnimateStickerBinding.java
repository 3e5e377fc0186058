/*
 * Gives typed access to the views of the layout activity_custom_animate_sticker under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and defer to bind, which looks
 * up 11 required views by id in a fixed order. bind fails with a NullPointerException naming the
 * first id not found; otherwise it passes the views to the private constructor, so each public
 * field is non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomTitleBar;
import com.galrarel.meishe.myvideo.view.CustomStickerDrawRect;
import com.sdk.business.R;

public final class ActivityCustomAnimateStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomStickerDrawRect customDrawRect;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivFreedom;

  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final ImageView ivStickerImage;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFreedom;

  @NonNull
  public final TextView tvSquare;

  /**
   * Declared as plain View, so any view class with id v_bottom_line satisfies the lookup; it is
   * the only field here with no narrower type.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * All arguments come from bind after its null checks; the constructor stores them without checks
   * of its own.
   */
  private ActivityCustomAnimateStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStickerDrawRect customDrawRect, @NonNull ImageView ivCircle,
      @NonNull ImageView ivFreedom, @NonNull ImageView ivSquare, @NonNull ImageView ivStickerImage,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvCircle, @NonNull TextView tvConfirm,
      @NonNull TextView tvFreedom, @NonNull TextView tvSquare, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.customDrawRect = customDrawRect;
    this.ivCircle = ivCircle;
    this.ivFreedom = ivFreedom;
    this.ivSquare = ivSquare;
    this.ivStickerImage = ivStickerImage;
    this.titleBar = titleBar;
    this.tvCircle = tvCircle;
    this.tvConfirm = tvConfirm;
    this.tvFreedom = tvFreedom;
    this.tvSquare = tvSquare;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomAnimateStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomAnimateStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's top view because attachToRoot is false. The parent, if given, only
    // shapes that view's layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_custom_animate_sticker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomAnimateStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customDrawRect;
      // Lookups follow the field order, so when several views are absent only the first is
      // reported, which is customDrawRect if it is missing.
      CustomStickerDrawRect customDrawRect = rootView.findViewById(id);
      if (customDrawRect == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_freedom;
      ImageView ivFreedom = rootView.findViewById(id);
      if (ivFreedom == null) {
        break missingId;
      }

      id = R.id.iv_square;
      ImageView ivSquare = rootView.findViewById(id);
      if (ivSquare == null) {
        break missingId;
      }

      id = R.id.iv_sticker_image;
      ImageView ivStickerImage = rootView.findViewById(id);
      if (ivStickerImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The result is cast to CustomTitleBar at this assignment, so a title_bar of another class
      // throws ClassCastException rather than taking the break.
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_freedom;
      TextView tvFreedom = rootView.findViewById(id);
      if (tvFreedom == null) {
        break missingId;
      }

      id = R.id.tv_square;
      TextView tvSquare = rootView.findViewById(id);
      if (tvSquare == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast requires a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ActivityCustomAnimateStickerBinding((ConstraintLayout) rootView, customDrawRect,
          ivCircle, ivFreedom, ivSquare, ivStickerImage, titleBar, tvCircle, tvConfirm, tvFreedom,
          tvSquare, vBottomLine);
    }
    // Example: with tv_square absent, the first nine checks pass and the break leaves id at
    // tv_square. v_bottom_line is never looked up, and the message ends with the full resource
    // name of tv_square.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
