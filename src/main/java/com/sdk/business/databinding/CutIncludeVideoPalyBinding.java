/*
 * Binds the views of the cut_include_video_paly layout into one object. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up each required child by ID and
 * passes them all to the private constructor. Callers then reach the play and cover images, seek
 * bar, texture view, time labels and the error, retry and re-auth views through final non-null
 * fields, with no further lookups.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutIncludeVideoPalyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout liControl;

  @NonNull
  public final LinearLayout llForbidden;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final ContentLoadingProgressBar pb;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvErrTips;

  @NonNull
  public final TextView tvReAuth;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * Private, so every instance comes from bind, and every field has already passed its null check
   * there.
   */
  private CutIncludeVideoPalyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ImageView ivCover, @NonNull LinearLayout liControl,
      @NonNull LinearLayout llForbidden, @NonNull LinearLayout llNoNetwork,
      @NonNull ContentLoadingProgressBar pb, @NonNull SeekBar seekBar,
      @NonNull TextureView textureView, @NonNull TextView tvErrTips, @NonNull TextView tvReAuth,
      @NonNull TextView tvRetry, @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.ivCover = ivCover;
    this.liControl = liControl;
    this.llForbidden = llForbidden;
    this.llNoNetwork = llNoNetwork;
    this.pb = pb;
    this.seekBar = seekBar;
    this.textureView = textureView;
    this.tvErrTips = tvErrTips;
    this.tvReAuth = tvReAuth;
    this.tvRetry = tvRetry;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutIncludeVideoPalyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutIncludeVideoPalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the right type for it.
    // Attaching is always deferred here, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.cut_include_video_paly, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutIncludeVideoPalyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // missing view. Lookups run in this fixed order, and views after the first gap are never
    // checked; with both tv_retry and seekBar absent, only seekBar is reported.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.li_control;
      LinearLayout liControl = rootView.findViewById(id);
      if (liControl == null) {
        break missingId;
      }

      id = R.id.ll_forbidden;
      LinearLayout llForbidden = rootView.findViewById(id);
      if (llForbidden == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      LinearLayout llNoNetwork = rootView.findViewById(id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.pb;
      ContentLoadingProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_err_tips;
      TextView tvErrTips = rootView.findViewById(id);
      if (tvErrTips == null) {
        break missingId;
      }

      id = R.id.tv_re_auth;
      TextView tvReAuth = rootView.findViewById(id);
      if (tvReAuth == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = rootView.findViewById(id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = rootView.findViewById(id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CutIncludeVideoPalyBinding((FrameLayout) rootView, imgPlay, ivCover, liControl,
          llForbidden, llNoNetwork, pb, seekBar, textureView, tvErrTips, tvReAuth, tvRetry,
          tvTimeCurrent, tvTimeTotal);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
