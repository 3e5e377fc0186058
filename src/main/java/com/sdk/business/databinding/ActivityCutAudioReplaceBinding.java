/*
 * Holds typed references to the 34 required views of the activity_cut_audio_replace layout, plus
 * its RelativeLayout root. The inflate overloads build the tree and hand it to bind. bind looks up
 * each view by id, stops at the first one missing, and throws with that id's resource name. Only
 * when all are present does it call the private constructor, so a caller holding an instance can
 * use every field without a null check. Field names are the layout ids in camel case.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.audio.AudioActionView;
import com.pelnedex.business.audio.AudioReplaceSequenceView;
import com.pelnedex.business.audio.NoFlingMultiThumbnailSequenceView;
import com.pelnedex.business.cut_video.VideoPlayView;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

public final class ActivityCutAudioReplaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioReplaceSequenceView audioSequenceView;

  /**
   * bgAudioSequence1 and bgAudioSequence2 are typed as LinearLayout, so the layout must use that
   * class under both ids.
   */
  @NonNull
  public final LinearLayout bgAudioSequence1;

  @NonNull
  public final LinearLayout bgAudioSequence2;

  /**
   * Four CardView fields follow; bind requires each id to hold a CardView.
   */
  @NonNull
  public final CardView cardNvs;

  @NonNull
  public final CardView cardReferVideo;

  @NonNull
  public final CardView cardToast;

  @NonNull
  public final CardView cdPlay;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * The type is RelativeLayout despite the fl prefix; bind looks it up as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout flFrameView;

  @NonNull
  public final ImageView ivAudioDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * The type is AudioActionView, not ImageView as the iv prefix suggests.
   */
  @NonNull
  public final AudioActionView ivRecord;

  @NonNull
  public final ImageView ivRecordOk;

  @NonNull
  public final ImageView ivRollback;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final ImageView ivVideoScale;

  /**
   * The id is camel case (R.id.liveWindow), unlike most ids here; the field name follows it
   * unchanged.
   */
  @NonNull
  public final NvsLiveWindowExt liveWindow;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final NoFlingMultiThumbnailSequenceView nvsMultiThumbnailSequenceView;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * The sequence fields are plain Views, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View sequenceContent1;

  @NonNull
  public final View sequenceContent2;

  @NonNull
  public final View sequenceEnd2;

  @NonNull
  public final View sequenceStart1;

  @NonNull
  public final View sequenceStart2;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvReferVideo;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VideoPlayView videoPlay;

  @NonNull
  public final View viewBottomLine;

  /**
   * Parameters follow the same order as bind's argument list. Runs of the same type, such as the
   * five TextViews, mean a swapped argument still compiles but sets the wrong field.
   */
  private ActivityCutAudioReplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioReplaceSequenceView audioSequenceView, @NonNull LinearLayout bgAudioSequence1,
      @NonNull LinearLayout bgAudioSequence2, @NonNull CardView cardNvs,
      @NonNull CardView cardReferVideo, @NonNull CardView cardToast, @NonNull CardView cdPlay,
      @NonNull ConstraintLayout clBottom, @NonNull RelativeLayout flFrameView,
      @NonNull ImageView ivAudioDelete, @NonNull ImageView ivBack, @NonNull ImageView ivPlayStatus,
      @NonNull AudioActionView ivRecord, @NonNull ImageView ivRecordOk,
      @NonNull ImageView ivRollback, @NonNull ImageView ivVideoClose,
      @NonNull ImageView ivVideoScale, @NonNull NvsLiveWindowExt liveWindow,
      @NonNull LinearLayout llBottomMenu,
      @NonNull NoFlingMultiThumbnailSequenceView nvsMultiThumbnailSequenceView,
      @NonNull RelativeLayout rlTopBar, @NonNull View sequenceContent1,
      @NonNull View sequenceContent2, @NonNull View sequenceEnd2, @NonNull View sequenceStart1,
      @NonNull View sequenceStart2, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTips,
      @NonNull TextView tvReferVideo, @NonNull TextView tvToast, @NonNull TextView tvTotalTime,
      @NonNull VideoPlayView videoPlay, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.audioSequenceView = audioSequenceView;
    this.bgAudioSequence1 = bgAudioSequence1;
    this.bgAudioSequence2 = bgAudioSequence2;
    this.cardNvs = cardNvs;
    this.cardReferVideo = cardReferVideo;
    this.cardToast = cardToast;
    this.cdPlay = cdPlay;
    this.clBottom = clBottom;
    this.flFrameView = flFrameView;
    this.ivAudioDelete = ivAudioDelete;
    this.ivBack = ivBack;
    this.ivPlayStatus = ivPlayStatus;
    this.ivRecord = ivRecord;
    this.ivRecordOk = ivRecordOk;
    this.ivRollback = ivRollback;
    this.ivVideoClose = ivVideoClose;
    this.ivVideoScale = ivVideoScale;
    this.liveWindow = liveWindow;
    this.llBottomMenu = llBottomMenu;
    this.nvsMultiThumbnailSequenceView = nvsMultiThumbnailSequenceView;
    this.rlTopBar = rlTopBar;
    this.sequenceContent1 = sequenceContent1;
    this.sequenceContent2 = sequenceContent2;
    this.sequenceEnd2 = sequenceEnd2;
    this.sequenceStart1 = sequenceStart1;
    this.sequenceStart2 = sequenceStart2;
    this.tvCurrentTime = tvCurrentTime;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTips = tvRecordTips;
    this.tvReferVideo = tvReferVideo;
    this.tvToast = tvToast;
    this.tvTotalTime = tvTotalTime;
    this.videoPlay = videoPlay;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutAudioReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutAudioReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes the parent's layout params but leaves attaching
    // to the addView below. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cut_audio_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutAudioReplaceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to report its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the failed view. If
    // tv_toast is absent, the 30 earlier lookups have passed, id holds R.id.tv_toast, and
    // tv_total_time, videoPlay and view_bottom_line are never checked.
    missingId: {
      id = R.id.audio_sequence_view;
      AudioReplaceSequenceView audioSequenceView = rootView.findViewById(id);
      if (audioSequenceView == null) {
        break missingId;
      }

      id = R.id.bg_audio_sequence1;
      LinearLayout bgAudioSequence1 = rootView.findViewById(id);
      if (bgAudioSequence1 == null) {
        break missingId;
      }

      id = R.id.bg_audio_sequence2;
      LinearLayout bgAudioSequence2 = rootView.findViewById(id);
      if (bgAudioSequence2 == null) {
        break missingId;
      }

      id = R.id.card_nvs;
      CardView cardNvs = rootView.findViewById(id);
      if (cardNvs == null) {
        break missingId;
      }

      id = R.id.card_refer_video;
      CardView cardReferVideo = rootView.findViewById(id);
      if (cardReferVideo == null) {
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

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_frame_view;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of yielding null.
      RelativeLayout flFrameView = rootView.findViewById(id);
      if (flFrameView == null) {
        break missingId;
      }

      id = R.id.iv_audio_delete;
      ImageView ivAudioDelete = rootView.findViewById(id);
      if (ivAudioDelete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_record;
      // This lookup must find an AudioActionView; an ordinary ImageView under iv_record fails with
      // ClassCastException rather than a missing-view error.
      AudioActionView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_ok;
      ImageView ivRecordOk = rootView.findViewById(id);
      if (ivRecordOk == null) {
        break missingId;
      }

      id = R.id.iv_rollback;
      ImageView ivRollback = rootView.findViewById(id);
      if (ivRollback == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = rootView.findViewById(id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.iv_video_scale;
      ImageView ivVideoScale = rootView.findViewById(id);
      if (ivVideoScale == null) {
        break missingId;
      }

      // The R.id constant must match the layout id exactly, including its camel case.
      id = R.id.liveWindow;
      NvsLiveWindowExt liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = rootView.findViewById(id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.nvsMultiThumbnailSequenceView;
      // This lookup must find the NoFlingMultiThumbnailSequenceView class itself or a subclass of
      // it.
      NoFlingMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = rootView.findViewById(id);
      if (nvsMultiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.sequence_content1;
      // The type is View, so any class under this id passes; only absence triggers the break.
      View sequenceContent1 = rootView.findViewById(id);
      if (sequenceContent1 == null) {
        break missingId;
      }

      id = R.id.sequence_content2;
      View sequenceContent2 = rootView.findViewById(id);
      if (sequenceContent2 == null) {
        break missingId;
      }

      id = R.id.sequence_end2;
      View sequenceEnd2 = rootView.findViewById(id);
      if (sequenceEnd2 == null) {
        break missingId;
      }

      id = R.id.sequence_start1;
      View sequenceStart1 = rootView.findViewById(id);
      if (sequenceStart1 == null) {
        break missingId;
      }

      id = R.id.sequence_start2;
      View sequenceStart2 = rootView.findViewById(id);
      if (sequenceStart2 == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_refer_video;
      TextView tvReferVideo = rootView.findViewById(id);
      if (tvReferVideo == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Like liveWindow, this id is camel case, and it must hold a VideoPlayView.
      id = R.id.videoPlay;
      VideoPlayView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // All 34 lookups have succeeded here. Casting the root throws ClassCastException when the
      // layout's root is not a RelativeLayout.
      return new ActivityCutAudioReplaceBinding((RelativeLayout) rootView, audioSequenceView,
          bgAudioSequence1, bgAudioSequence2, cardNvs, cardReferVideo, cardToast, cdPlay, clBottom,
          flFrameView, ivAudioDelete, ivBack, ivPlayStatus, ivRecord, ivRecordOk, ivRollback,
          ivVideoClose, ivVideoScale, liveWindow, llBottomMenu, nvsMultiThumbnailSequenceView,
          rlTopBar, sequenceContent1, sequenceContent2, sequenceEnd2, sequenceStart1, sequenceStart2,
          tvCurrentTime, tvRecordTime, tvRecordTips, tvReferVideo, tvToast, tvTotalTime, videoPlay,
          viewBottomLine);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
