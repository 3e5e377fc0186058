/*
 * Wraps the views of the activity_aft_music layout so callers read them as typed fields instead of
 * calling findViewById themselves. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by ID in a fixed order and returns an instance
 * holding all of them. The first lookup that returns null ends the search, and bind throws with
 * that view's resource name, so no instance ever holds a missing view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivityAftMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddMusic;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLocalMusic;

  @NonNull
  public final TextView tvMusicAnalyse;

  private ActivityAftMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull TextView tvAddMusic,
      @NonNull TextView tvLink, @NonNull TextView tvLocalMusic, @NonNull TextView tvMusicAnalyse) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.tvAddMusic = tvAddMusic;
    this.tvLink = tvLink;
    this.tvLocalMusic = tvLocalMusic;
    this.tvMusicAnalyse = tvMusicAnalyse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAftMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params, and the addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aft_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result leaves this block with id naming the failed
    // view; if only tvLink is absent, the first three lookups succeed and the message names
    // tvLink.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAddMusic;
      TextView tvAddMusic = rootView.findViewById(id);
      if (tvAddMusic == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvLocalMusic;
      TextView tvLocalMusic = rootView.findViewById(id);
      if (tvLocalMusic == null) {
        break missingId;
      }

      id = R.id.tvMusicAnalyse;
      TextView tvMusicAnalyse = rootView.findViewById(id);
      if (tvMusicAnalyse == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityAftMusicBinding((ConstraintLayout) rootView, flContainer, ivBack,
          tvAddMusic, tvLink, tvLocalMusic, tvMusicAnalyse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
