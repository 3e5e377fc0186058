/*
 * Wraps the inflated full-preview layout so callers reach its frame container, two image views,
 * seek bar and two text views as typed fields instead of repeated lookups. Both inflate overloads
 * inflate R.layout.activity_full_preview and hand the root to bind, and callers holding an already
 * inflated view can call bind directly. bind checks every required child before the private
 * constructor runs, so a built instance never holds a null field. getRoot returns the top-level
 * FrameLayout that owns all the other views.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivityFullPreviewBinding implements ViewBinding {
  /**
   * Private and final, so the root can be read only through getRoot and is fixed once bind has
   * built the instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPlayTime;

  private ActivityFullPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlay, @NonNull SeekBar seekBar, @NonNull TextView tvPlayDuration,
      @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching by hand
    // afterwards means bind always receives the inflated root, not the parent that inflate returns
    // when it attaches. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the view it was
    // seeking. For example, if fl_fragment_container is found but iv_close is not, id equals
    // R.id.iv_close when control reaches the error path.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = rootView.findViewById(id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout's top-level view is
      // a FrameLayout and throws ClassCastException otherwise.
      return new ActivityFullPreviewBinding((FrameLayout) rootView, flFragmentContainer, ivClose,
          ivPlay, seekBar, tvPlayDuration, tvPlayTime);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
