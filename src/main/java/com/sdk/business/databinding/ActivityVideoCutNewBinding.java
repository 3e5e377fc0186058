/*
 * Maps the activity_video_cut_new layout to typed, final references for each of its 27 required
 * child views plus the root. Both inflate overloads end in bind, and callers that already hold an
 * inflated root can call bind directly. bind looks up every ID in a fixed order and stops at the
 * first absent one with a NullPointerException that names it. Only when all lookups succeed does
 * it call the private constructor, so no instance can exist with a missing view. The root must be
 * a ConstraintLayout, because bind casts it before building the binding.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.cut_video.VideoCutDragView;
import com.pelnedex.business.cut_video.VideoPlayView;
import com.pelnedex.business.layout.TransformPlayerLayout;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.sdk.business.R;

public final class ActivityVideoCutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView cardToast;

  @NonNull
  public final CardView cdPlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contrast;

  @NonNull
  public final TextView cutCompileOk;

  @NonNull
  public final VideoCutDragView cutVideoDrag;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final TransformPlayerLayout flTransformPlayer;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final LinearLayout llCompileOk;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView record;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlKeyframeTips;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvKeyframe;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedCancel;

  @NonNull
  public final TextView tvSpeedOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order must match the argument order in bind's constructor call, since many parameters share a
   * type and a swap would still compile.
   */
  private ActivityVideoCutNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull CardView cardToast, @NonNull CardView cdPlay, @NonNull ImageView close,
      @NonNull TextView contrast, @NonNull TextView cutCompileOk,
      @NonNull VideoCutDragView cutVideoDrag, @NonNull FrameLayout flToolbar,
      @NonNull TransformPlayerLayout flTransformPlayer, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivScale, @NonNull LinearLayout llCompileOk, @NonNull LinearLayout llOpt,
      @NonNull NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView, @NonNull TextView play,
      @NonNull TextView record, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlKeyframeTips,
      @NonNull TextView tvDuration, @NonNull TextView tvKeyframe, @NonNull TextView tvReset,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedCancel, @NonNull TextView tvSpeedOk,
      @NonNull TextView tvTitle, @NonNull TextView tvToast, @NonNull VideoPlayView videoPlay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardToast = cardToast;
    this.cdPlay = cdPlay;
    this.close = close;
    this.contrast = contrast;
    this.cutCompileOk = cutCompileOk;
    this.cutVideoDrag = cutVideoDrag;
    this.flToolbar = flToolbar;
    this.flTransformPlayer = flTransformPlayer;
    this.ivQuestion = ivQuestion;
    this.ivScale = ivScale;
    this.llCompileOk = llCompileOk;
    this.llOpt = llOpt;
    this.nvsMultiThumbnailSequenceView = nvsMultiThumbnailSequenceView;
    this.play = play;
    this.record = record;
    this.rl = rl;
    this.rlKeyframeTips = rlKeyframeTips;
    this.tvDuration = tvDuration;
    this.tvKeyframe = tvKeyframe;
    this.tvReset = tvReset;
    this.tvSpeed = tvSpeed;
    this.tvSpeedCancel = tvSpeedCancel;
    this.tvSpeedOk = tvSpeedOk;
    this.tvTitle = tvTitle;
    this.tvToast = tvToast;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout params for the root from its layout
    // attributes; the containing window or view supplies them later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is left to
    // addView below, because inflating with attach set to true would return the parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_video_cut_new, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required view, so a layout missing any ID fails here rather than later in
    // the activity.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so that the error can name its ID.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that returned null.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches the root and its whole subtree; if an ID is duplicated, the first
      // match found is the one bound, and a view of another type under that ID fails the implicit
      // cast with ClassCastException.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_toast;
      CardView cardToast = rootView.findViewById(id);
      if (cardToast == null) {
        break missingId;
      }

      id = R.id.cd_play;
      CardView cdPlay = rootView.findViewById(id);
      if (cdPlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contrast;
      TextView contrast = rootView.findViewById(id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.cut_compile_ok;
      TextView cutCompileOk = rootView.findViewById(id);
      if (cutCompileOk == null) {
        break missingId;
      }

      id = R.id.cut_video_drag;
      VideoCutDragView cutVideoDrag = rootView.findViewById(id);
      if (cutVideoDrag == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.flTransformPlayer;
      TransformPlayerLayout flTransformPlayer = rootView.findViewById(id);
      if (flTransformPlayer == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.ll_compile_ok;
      LinearLayout llCompileOk = rootView.findViewById(id);
      if (llCompileOk == null) {
        break missingId;
      }

      id = R.id.ll_opt;
      LinearLayout llOpt = rootView.findViewById(id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.nvsMultiThumbnailSequenceView;
      NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = rootView.findViewById(id);
      if (nvsMultiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_keyframe_tips;
      RelativeLayout rlKeyframeTips = rootView.findViewById(id);
      if (rlKeyframeTips == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_keyframe;
      TextView tvKeyframe = rootView.findViewById(id);
      if (tvKeyframe == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_cancel;
      TextView tvSpeedCancel = rootView.findViewById(id);
      if (tvSpeedCancel == null) {
        break missingId;
      }

      id = R.id.tv_speed_ok;
      TextView tvSpeedOk = rootView.findViewById(id);
      if (tvSpeedOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      VideoPlayView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityVideoCutNewBinding((ConstraintLayout) rootView, btnBack, cardToast, cdPlay,
          close, contrast, cutCompileOk, cutVideoDrag, flToolbar, flTransformPlayer, ivQuestion,
          ivScale, llCompileOk, llOpt, nvsMultiThumbnailSequenceView, play, record, rl,
          rlKeyframeTips, tvDuration, tvKeyframe, tvReset, tvSpeed, tvSpeedCancel, tvSpeedOk,
          tvTitle, tvToast, videoPlay);
    }
    // Reached only through a break. Example: if btn_back, card_toast and cd_play are found but
    // close is absent, id still holds R.id.close, the message names that entry, and none of the
    // later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
