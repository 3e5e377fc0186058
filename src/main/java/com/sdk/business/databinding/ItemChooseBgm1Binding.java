/*
 * Binds the item_choose_bgm1 layout, a LinearLayout root with nine children. These include two
 * ImageViews, three TextViews, a ProgressBar, a RelativeLayout, a FrameLayout and a PlayMusicAnim
 * view from another package. inflate builds the tree, optionally attaches it and hands it to bind.
 * bind resolves every child by ID in a fixed order. It returns a binding only when all nine are
 * present, and otherwise throws a NullPointerException naming the first ID that was not found.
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
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.music.PlayMusicAnim;
import com.sdk.business.R;

public final class ItemChooseBgm1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final PlayMusicAnim ivPlaying;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvNameAndTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoPlayView;

  private ItemChooseBgm1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnUse,
      @NonNull ImageView ivBg, @NonNull ImageView ivPic, @NonNull PlayMusicAnim ivPlaying,
      @NonNull ProgressBar pb, @NonNull RelativeLayout rlPlay, @NonNull TextView tvNameAndTime,
      @NonNull TextView tvTitle, @NonNull FrameLayout videoPlayView) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ivPlaying = ivPlaying;
    this.pb = pb;
    this.rlPlay = rlPlay;
    this.tvNameAndTime = tvNameAndTime;
    this.tvTitle = tvTitle;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBgm1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBgm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root matching layout params, and attachToParent is honoured
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_bgm1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBgm1Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. The order is btn_use, iv_bg, iv_pic, iv_playing, pb, rl_play,
    // tv_name_and_time, tv_title, video_play_view, so if both pb and tv_title are missing, id is
    // pb at the break and pb is reported.
    int id;
    missingId: {
      id = R.id.btn_use;
      TextView btnUse = rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      // findViewById is generic, so the result is cast to PlayMusicAnim at this assignment, and a
      // view of another class under iv_playing throws a ClassCastException instead of taking the
      // missing-ID path.
      PlayMusicAnim ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tv_name_and_time;
      TextView tvNameAndTime = rootView.findViewById(id);
      if (tvNameAndTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      FrameLayout videoPlayView = rootView.findViewById(id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, and the root is cast to
      // LinearLayout, which must match the layout's top-level element.
      return new ItemChooseBgm1Binding((LinearLayout) rootView, btnUse, ivBg, ivPic, ivPlaying, pb,
          rlPlay, tvNameAndTime, tvTitle, videoPlayView);
    }
    // The numeric ID left by the break is converted into its package:id/name form so the failure
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
