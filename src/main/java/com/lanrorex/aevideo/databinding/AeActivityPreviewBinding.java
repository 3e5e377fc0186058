/*
 * Holds typed references to the views of the ae_activity_preview layout, so callers do not repeat
 * id lookups. Both inflate overloads inflate that layout and hand the root to bind. bind can also
 * be called on a view that is already inflated; it resolves all nine child views by id and builds
 * the instance. getRoot returns the ConstraintLayout that holds the whole tree. Every field is
 * final and set once in the private constructor, so a binding either has all its views or is never
 * created.
 */
package com.lanrorex.aevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorex.aevideo.R;
import com.lanrorex.aevideo.view.AEPlayControlView;
import com.lanrorex.aevideo.view.TemplateView;

public final class AeActivityPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AEPlayControlView controlView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final TextView generateVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommonPlayer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvCaptions;

  @NonNull
  public final TemplateView tempView;

  @NonNull
  public final TextView tvTitle;

  private AeActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AEPlayControlView controlView, @NonNull FrameLayout flVideoContainer,
      @NonNull TextView generateVideo, @NonNull ImageView ivBack, @NonNull ImageView ivCommonPlayer,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvCaptions,
      @NonNull TemplateView tempView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.flVideoContainer = flVideoContainer;
    this.generateVideo = generateVideo;
    this.ivBack = ivBack;
    this.ivCommonPlayer = ivCommonPlayer;
    this.rlTop = rlTop;
    this.rvCaptions = rvCaptions;
    this.tempView = tempView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so the parent only supplies layout params and
    // the returned view is the layout root rather than the parent. Attaching is done by hand
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ae_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this fixed order and only the first absent one is reported; for
      // example, if both iv_back and tv_title are absent, the exception names iv_back.
      id = R.id.controlView;
      AEPlayControlView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.generate_video;
      TextView generateVideo = ViewBindings.findChildViewById(rootView, id);
      if (generateVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_common_player;
      ImageView ivCommonPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonPlayer == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvCaptions;
      RecyclerView rvCaptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCaptions == null) {
        break missingId;
      }

      id = R.id.tempView;
      TemplateView tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all nine lookups succeed.
      return new AeActivityPreviewBinding((ConstraintLayout) rootView, controlView,
          flVideoContainer, generateVideo, ivBack, ivCommonPlayer, rlTop, rvCaptions, tempView,
          tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view, for example ending in id/fl_video_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
