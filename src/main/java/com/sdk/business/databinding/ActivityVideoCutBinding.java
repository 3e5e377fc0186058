/*
 * Holds typed references to the views of the video cut layout. inflate inflates the layout
 * resource and passes its root to bind, and bind can also be called on an existing view tree. bind
 * looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds; otherwise it throws, naming the first absent id. The root must be a RelativeLayout,
 * and getRoot returns it unchanged.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.cut_video.VideoPlayView;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.sdk.business.R;

/**
 * Unlike the cover editing binding, the root is reachable only through getRoot; no public field
 * refers to it.
 */
public final class ActivityVideoCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnBack;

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
  public final RelativeLayout fl;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView;

  /**
   * Bound as a plain View, so any subclass behaviour needs a cast by the caller; the same holds
   * for sv.
   */
  @NonNull
  public final View play;

  @NonNull
  public final TextView record;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final SeekBar sbVoice;

  @NonNull
  public final View sv;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Called only from bind after each argument has passed its null check. The arguments are
   * positional and several share a type, such as the two CardViews and the three ImageViews, so
   * their order in bind's call must match this list exactly.
   */
  private ActivityVideoCutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView btnBack, @NonNull CardView cd, @NonNull CardView cdPlay,
      @NonNull ImageView close, @NonNull TextView contrast, @NonNull TextView cutCompileOk,
      @NonNull RelativeLayout fl, @NonNull FrameLayout flToolbar, @NonNull ImageView ivScale,
      @NonNull NvsLiveWindow liveWindow,
      @NonNull NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView, @NonNull View play,
      @NonNull TextView record, @NonNull RelativeLayout rl, @NonNull SeekBar sbVoice, @NonNull View sv,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle, @NonNull TextView tvVoice,
      @NonNull VideoPlayView videoPlay) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.cd = cd;
    this.cdPlay = cdPlay;
    this.close = close;
    this.contrast = contrast;
    this.cutCompileOk = cutCompileOk;
    this.fl = fl;
    this.flToolbar = flToolbar;
    this.ivScale = ivScale;
    this.liveWindow = liveWindow;
    this.nvsMultiThumbnailSequenceView = nvsMultiThumbnailSequenceView;
    this.play = play;
    this.record = record;
    this.rl = rl;
    this.sbVoice = sbVoice;
    this.sv = sv;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is done separately below so
    // that bind receives the layout root rather than the parent LayoutInflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the listed order and stop at the first null, so only one missing id is ever
   * reported. A view of the wrong class under an expected id fails with ClassCastException at its
   * assignment instead.
   */
  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The block's only normal exit is the return at its end, so reaching the code after it always
    // means a lookup came back null.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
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
      RelativeLayout fl = rootView.findViewById(id);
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

      id = R.id.liveWindow;
      NvsLiveWindow liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.nvsMultiThumbnailSequenceView;
      NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = rootView.findViewById(id);
      if (nvsMultiThumbnailSequenceView == null) {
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

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.sb_voice;
      SeekBar sbVoice = rootView.findViewById(id);
      if (sbVoice == null) {
        break missingId;
      }

      id = R.id.sv;
      View sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      VideoPlayView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // RelativeLayout surfaces as ClassCastException only once every lookup has succeeded.
      return new ActivityVideoCutBinding((RelativeLayout) rootView, bottom, btnBack, cd, cdPlay,
          close, contrast, cutCompileOk, fl, flToolbar, ivScale, liveWindow,
          nvsMultiThumbnailSequenceView, play, record, rl, sbVoice, sv, tvDuration, tvTitle,
          tvVoice, videoPlay);
    }
    // getResourceName converts the integer id into its readable package:id/name form so the
    // message names the view, for example tv_title, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every NonNull field of a returned binding set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
