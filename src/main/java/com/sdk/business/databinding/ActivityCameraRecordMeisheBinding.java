/*
 * Wraps the inflated R.layout.activity_camera_record_meishe hierarchy and exposes thirty-one of
 * its child views as typed, non-null public fields alongside the RelativeLayout root. Callers can
 * inflate the layout through either inflate overload, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up every id in a fixed order and fails fast
 * with a NullPointerException naming the first id it cannot find, so a constructed binding always
 * holds all thirty-one views. Fields are final and set once, so they keep pointing at the views
 * found at bind time even if the hierarchy is later changed.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.camera.CameraCircularProgressView;
import com.pelnedex.business.cut_video.VideoPlayView;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityCameraRecordMeisheBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; bind throws ClassCastException if the
   * layout's top view is of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null because bind refuses to build the binding when any lookup
   * returns null; the field type matches the cast used in bind, so a view of a different type in
   * the layout shows up as a ClassCastException there.
   */
  @NonNull
  public final TextView baoGuang;

  @NonNull
  public final View beauty;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView changeCamera;

  @NonNull
  public final CameraCircularProgressView circularProgressView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flRecording;

  @NonNull
  public final LinearLayout flToolbar;

  @NonNull
  public final View flash;

  @NonNull
  public final LinearLayout flashLi;

  @NonNull
  public final TextView focus;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final LinearLayout liBeauty;

  @NonNull
  public final LinearLayout liMenu;

  @NonNull
  public final LinearLayout liVoice;

  @NonNull
  public final NvsLiveWindowExt liveWindow;

  @NonNull
  public final LinearLayout music;

  @NonNull
  public final View musicImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountTimer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ImageView tvStart;

  @NonNull
  public final TextView tvTipsDuration;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final VideoPlayView videoPlay;

  @NonNull
  public final CardView videoPlayView;

  @NonNull
  public final View viewFocus;

  @NonNull
  public final View voice;

  /**
   * Only bind calls this, after every argument has passed its null check, so no checks are
   * repeated here; the argument order must match the call at the end of bind exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityCameraRecordMeisheBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baoGuang, @NonNull View beauty, @NonNull ImageView btnBack,
      @NonNull TextView changeCamera, @NonNull CameraCircularProgressView circularProgressView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView close, @NonNull FrameLayout fl,
      @NonNull FrameLayout flRecording, @NonNull LinearLayout flToolbar, @NonNull View flash,
      @NonNull LinearLayout flashLi, @NonNull TextView focus, @NonNull ImageView ivScale,
      @NonNull LinearLayout li1, @NonNull LinearLayout liBeauty, @NonNull LinearLayout liMenu,
      @NonNull LinearLayout liVoice, @NonNull NvsLiveWindowExt liveWindow,
      @NonNull LinearLayout music, @NonNull View musicImg, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCountTimer, @NonNull TextView tvDes, @NonNull ImageView tvStart,
      @NonNull TextView tvTipsDuration, @NonNull TextView tvVoice, @NonNull VideoPlayView videoPlay,
      @NonNull CardView videoPlayView, @NonNull View viewFocus, @NonNull View voice) {
    this.rootView = rootView;
    this.baoGuang = baoGuang;
    this.beauty = beauty;
    this.btnBack = btnBack;
    this.changeCamera = changeCamera;
    this.circularProgressView = circularProgressView;
    this.clBottom = clBottom;
    this.close = close;
    this.fl = fl;
    this.flRecording = flRecording;
    this.flToolbar = flToolbar;
    this.flash = flash;
    this.flashLi = flashLi;
    this.focus = focus;
    this.ivScale = ivScale;
    this.li1 = li1;
    this.liBeauty = liBeauty;
    this.liMenu = liMenu;
    this.liVoice = liVoice;
    this.liveWindow = liveWindow;
    this.music = music;
    this.musicImg = musicImg;
    this.progressBar = progressBar;
    this.tvCountTimer = tvCountTimer;
    this.tvDes = tvDes;
    this.tvStart = tvStart;
    this.tvTipsDuration = tvTipsDuration;
    this.tvVoice = tvVoice;
    this.videoPlay = videoPlay;
    this.videoPlayView = videoPlayView;
    this.viewFocus = viewFocus;
    this.voice = voice;
  }

  /**
   * Returns the same object bind received, so this is the layout's own top view, not a container
   * the caller supplied.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent
   * and the result is not attached; the caller must add getRoot() to a container or set it as
   * content itself.
   */
  @NonNull
  public static ActivityCameraRecordMeisheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraRecordMeisheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always uses attachToRoot false: the parent still supplies layout params
    // for the root, and attaching is done below so that inflate returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_camera_record_meishe, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the thirty-one ids under rootView, which findViewById searches along with its
   * descendants, and builds the binding only if all are found; otherwise it throws a
   * NullPointerException naming the first missing id.
   */
  @NonNull
  public static ActivityCameraRecordMeisheBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, while the
    // success path returns from inside the block, so code after the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // was not found.
      id = R.id.baoGuang;
      TextView baoGuang = (TextView) rootView.findViewById(id);
      if (baoGuang == null) {
        break missingId;
      }

      id = R.id.beauty;
      View beauty = rootView.findViewById(id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.change_camera;
      TextView changeCamera = (TextView) rootView.findViewById(id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.circularProgressView;
      CameraCircularProgressView circularProgressView = (CameraCircularProgressView) rootView.findViewById(id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = (FrameLayout) rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_recording;
      FrameLayout flRecording = (FrameLayout) rootView.findViewById(id);
      if (flRecording == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      LinearLayout flToolbar = (LinearLayout) rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.flash;
      View flash = rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash_li;
      LinearLayout flashLi = (LinearLayout) rootView.findViewById(id);
      if (flashLi == null) {
        break missingId;
      }

      id = R.id.focus;
      TextView focus = (TextView) rootView.findViewById(id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = (ImageView) rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.li1;
      LinearLayout li1 = (LinearLayout) rootView.findViewById(id);
      if (li1 == null) {
        break missingId;
      }

      id = R.id.li_beauty;
      LinearLayout liBeauty = (LinearLayout) rootView.findViewById(id);
      if (liBeauty == null) {
        break missingId;
      }

      id = R.id.li_menu;
      LinearLayout liMenu = (LinearLayout) rootView.findViewById(id);
      if (liMenu == null) {
        break missingId;
      }

      id = R.id.li_voice;
      LinearLayout liVoice = (LinearLayout) rootView.findViewById(id);
      if (liVoice == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      NvsLiveWindowExt liveWindow = (NvsLiveWindowExt) rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.music;
      LinearLayout music = (LinearLayout) rootView.findViewById(id);
      if (music == null) {
        break missingId;
      }

      id = R.id.music_img;
      View musicImg = rootView.findViewById(id);
      if (musicImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_countTimer;
      TextView tvCountTimer = (TextView) rootView.findViewById(id);
      if (tvCountTimer == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ImageView tvStart = (ImageView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tips_duration;
      TextView tvTipsDuration = (TextView) rootView.findViewById(id);
      if (tvTipsDuration == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = (TextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      VideoPlayView videoPlay = (VideoPlayView) rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      CardView videoPlayView = (CardView) rootView.findViewById(id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.viewFocus;
      View viewFocus = rootView.findViewById(id);
      if (viewFocus == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirty-one ids resolved to views that
      // passed their casts.
      id = R.id.voice;
      View voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all child lookups, so a wrong root type
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new ActivityCameraRecordMeisheBinding((RelativeLayout) rootView, baoGuang, beauty,
          btnBack, changeCamera, circularProgressView, clBottom, close, fl, flRecording, flToolbar,
          flash, flashLi, focus, ivScale, li1, liBeauty, liMenu, liVoice, liveWindow, music,
          musicImg, progressBar, tvCountTimer, tvDes, tvStart, tvTipsDuration, tvVoice, videoPlay,
          videoPlayView, viewFocus, voice);
    }
    // Converts the numeric id to its full resource name so the message identifies the view; for
    // example, a missing tv_des yields a name ending in :id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
