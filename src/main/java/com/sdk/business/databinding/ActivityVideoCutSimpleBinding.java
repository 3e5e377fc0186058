/*
 * Maps the activity_video_cut_simple layout to typed, final references for its 16 required child
 * views plus the root. The two inflate overloads both finish in bind, which finds each ID in
 * order. It throws a NullPointerException naming the first ID it cannot find, and only a full set
 * of views reaches the private constructor. The root must be a ConstraintLayout, since bind casts
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.cut_video.VideoCutSimpleDragView;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.sdk.business.R;

public final class ActivityVideoCutSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView cutCompileOk;

  @NonNull
  public final VideoCutSimpleDragView cutVideoDrag;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final NvsLiveWindowExt liveWindow;

  @NonNull
  public final LinearLayout llCompileOk;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView retryRecord;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; argument order in bind must follow this
   * parameter list exactly, as several neighbouring parameters are TextViews.
   */
  private ActivityVideoCutSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView cutCompileOk,
      @NonNull VideoCutSimpleDragView cutVideoDrag, @NonNull FrameLayout flToolbar,
      @NonNull NvsLiveWindowExt liveWindow, @NonNull LinearLayout llCompileOk,
      @NonNull LinearLayout llOpt, @NonNull NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView,
      @NonNull TextView play, @NonNull TextView retryRecord, @NonNull RelativeLayout rl,
      @NonNull TextView tvDuration, @NonNull TextView tvPlayTime, @NonNull TextView tvReset,
      @NonNull TextView tvSelectedTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cutCompileOk = cutCompileOk;
    this.cutVideoDrag = cutVideoDrag;
    this.flToolbar = flToolbar;
    this.liveWindow = liveWindow;
    this.llCompileOk = llCompileOk;
    this.llOpt = llOpt;
    this.nvsMultiThumbnailSequenceView = nvsMultiThumbnailSequenceView;
    this.play = play;
    this.retryRecord = retryRecord;
    this.rl = rl;
    this.tvDuration = tvDuration;
    this.tvPlayTime = tvPlayTime;
    this.tvReset = tvReset;
    this.tvSelectedTime = tvSelectedTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the root's layout params, and addView below
    // attaches when asked, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_cut_simple, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutSimpleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so that the error can name its ID.
    int id;
    // id is overwritten just before each lookup, so after a break it identifies the view that was
    // not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cut_compile_ok;
      TextView cutCompileOk = rootView.findViewById(id);
      if (cutCompileOk == null) {
        break missingId;
      }

      id = R.id.cut_video_drag;
      VideoCutSimpleDragView cutVideoDrag = rootView.findViewById(id);
      if (cutVideoDrag == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      // As with every lookup here, a view under this ID of a different type fails the implicit
      // cast with ClassCastException instead of producing null.
      NvsLiveWindowExt liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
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

      id = R.id.retry_record;
      TextView retryRecord = rootView.findViewById(id);
      if (retryRecord == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_selected_time;
      TextView tvSelectedTime = rootView.findViewById(id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all 16 lookups returned a view; the root cast throws ClassCastException
      // for any other root type.
      return new ActivityVideoCutSimpleBinding((ConstraintLayout) rootView, btnBack, cutCompileOk,
          cutVideoDrag, flToolbar, liveWindow, llCompileOk, llOpt, nvsMultiThumbnailSequenceView,
          play, retryRecord, rl, tvDuration, tvPlayTime, tvReset, tvSelectedTime, tvTitle);
    }
    // Only a break gets here. Example: if tv_play_time is the first ID not found, id holds
    // R.id.tv_play_time, getResourceName turns it into its resource name for the message, and
    // tvReset, tvSelectedTime and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
