/*
 * Holds typed references to the 23 views of the activity_video_cut_study layout, whose root is a
 * RelativeLayout. You get an instance in one of two ways: inflate builds the view tree and hands
 * it to bind, or you call bind directly on a tree that already exists. Both paths end in the
 * private constructor, so every public field is set exactly once. bind checks every lookup before
 * constructing, so a layout edit that drops or renames one of these IDs fails at bind time rather
 * than at first use of the field.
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
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.cut_video.VideoPlayView;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.sdk.business.R;

public final class ActivityVideoCutStudyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CardView cd;

  @NonNull
  public final CardView cdPlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contrast;

  @NonNull
  public final TextView cutCompileOk;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivScale;

  /**
   * Declared as plain View, like play, rightHandle, shadeLeft, shadeRight and timeSpanShadow, so
   * only View members are usable without a cast.
   */
  @NonNull
  public final View leftHandle;

  @NonNull
  public final LinearLayout liSpan;

  @NonNull
  public final NvsMultiThumbnailSequenceView multiThumbnailSequenceView;

  @NonNull
  public final NvsLiveWindow nvsLiveWindow;

  @NonNull
  public final View play;

  @NonNull
  public final TextView record;

  @NonNull
  public final View rightHandle;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final View shadeLeft;

  @NonNull
  public final View shadeRight;

  @NonNull
  public final View timeSpanShadow;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoPlayView videoPlay;

  private ActivityVideoCutStudyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull CardView cd, @NonNull CardView cdPlay, @NonNull ImageView close,
      @NonNull TextView contrast, @NonNull TextView cutCompileOk, @NonNull FrameLayout fl,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivScale, @NonNull View leftHandle,
      @NonNull LinearLayout liSpan,
      @NonNull NvsMultiThumbnailSequenceView multiThumbnailSequenceView,
      @NonNull NvsLiveWindow nvsLiveWindow, @NonNull View play, @NonNull TextView record,
      @NonNull View rightHandle, @NonNull RelativeLayout rl, @NonNull View shadeLeft,
      @NonNull View shadeRight, @NonNull View timeSpanShadow, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle, @NonNull VideoPlayView videoPlay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cd = cd;
    this.cdPlay = cdPlay;
    this.close = close;
    this.contrast = contrast;
    this.cutCompileOk = cutCompileOk;
    this.fl = fl;
    this.flToolbar = flToolbar;
    this.ivScale = ivScale;
    this.leftHandle = leftHandle;
    this.liSpan = liSpan;
    this.multiThumbnailSequenceView = multiThumbnailSequenceView;
    this.nvsLiveWindow = nvsLiveWindow;
    this.play = play;
    this.record = record;
    this.rightHandle = rightHandle;
    this.rl = rl;
    this.shadeLeft = shadeLeft;
    this.shadeRight = shadeRight;
    this.timeSpanShadow = timeSpanShadow;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.videoPlay = videoPlay;
  }

  /**
   * Returns the narrower RelativeLayout type instead of View, which the ViewBinding interface
   * allows through a covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore left unattached, and the caller decides
   * where it goes.
   */
  @NonNull
  public static ActivityVideoCutStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. A non-null parent is
    // still handed to the inflater so it can build the root's layout params. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_video_cut_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutStudyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID being searched
    // for, and the code after the block turns it into the error message. Reaching the return
    // inside the block means all 23 lookups succeeded.
    missingId: {
      // Lookups run in field order. If both btn_back and close were missing, the message would
      // name btn_back, because it is checked first.
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cd;
      CardView cd = rootView.findViewById(id);
      if (cd == null) {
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

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      View leftHandle = rootView.findViewById(id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.liSpan;
      LinearLayout liSpan = rootView.findViewById(id);
      if (liSpan == null) {
        break missingId;
      }

      id = R.id.multiThumbnailSequenceView;
      // findViewById is generic, so its result is cast to the declared local type here. A view
      // that has this ID but a different class throws ClassCastException at this line instead of
      // producing null.
      NvsMultiThumbnailSequenceView multiThumbnailSequenceView = rootView.findViewById(id);
      if (multiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.nvsLiveWindow;
      NvsLiveWindow nvsLiveWindow = rootView.findViewById(id);
      if (nvsLiveWindow == null) {
        break missingId;
      }

      id = R.id.play;
      View play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.rightHandle;
      View rightHandle = rootView.findViewById(id);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.shadeLeft;
      View shadeLeft = rootView.findViewById(id);
      if (shadeLeft == null) {
        break missingId;
      }

      id = R.id.shadeRight;
      View shadeRight = rootView.findViewById(id);
      if (shadeRight == null) {
        break missingId;
      }

      id = R.id.timeSpanShadow;
      View timeSpanShadow = rootView.findViewById(id);
      if (timeSpanShadow == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      VideoPlayView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast means a tree whose root is some other ViewGroup throws ClassCastException here,
      // even if every child view was found.
      return new ActivityVideoCutStudyBinding((RelativeLayout) rootView, btnBack, cd, cdPlay, close,
          contrast, cutCompileOk, fl, flToolbar, ivScale, leftHandle, liSpan,
          multiThumbnailSequenceView, nvsLiveWindow, play, record, rightHandle, rl, shadeLeft,
          shadeRight, timeSpanShadow, tvDuration, tvTitle, videoPlay);
    }
    // Converts the numeric ID back into its resource name, so the message names the view rather
    // than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
