/*
 * Holds typed references to the ten identified child views of the track_view_layout resource,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks each ID up in a fixed order and builds an instance only when all ten are found.
 * Callers may also call bind directly on a tree inflated elsewhere. Every field is final, so a
 * binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.MYHorizontalScrollView;
import com.galrarel.meishe.base.view.MYScrollView;
import com.sdk.business.R;

public final class TrackViewLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final LinearLayout linearScroll;

  @NonNull
  public final RelativeLayout llAddVoice;

  @NonNull
  public final RelativeLayout realAudio;

  @NonNull
  public final RelativeLayout trackViewHorizontalLayout;

  @NonNull
  public final MYHorizontalScrollView trackViewHorizontalScroll;

  @NonNull
  public final FrameLayout trackViewVerticalParent;

  @NonNull
  public final MYScrollView trackViewVerticalScroll;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvMusicDesc;

  private TrackViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAudio,
      @NonNull LinearLayout linearScroll, @NonNull RelativeLayout llAddVoice,
      @NonNull RelativeLayout realAudio, @NonNull RelativeLayout trackViewHorizontalLayout,
      @NonNull MYHorizontalScrollView trackViewHorizontalScroll,
      @NonNull FrameLayout trackViewVerticalParent, @NonNull MYScrollView trackViewVerticalScroll,
      @NonNull ImageView tvAdd, @NonNull TextView tvMusicDesc) {
    this.rootView = rootView;
    this.imageAudio = imageAudio;
    this.linearScroll = linearScroll;
    this.llAddVoice = llAddVoice;
    this.realAudio = realAudio;
    this.trackViewHorizontalLayout = trackViewHorizontalLayout;
    this.trackViewHorizontalScroll = trackViewHorizontalScroll;
    this.trackViewVerticalParent = trackViewVerticalParent;
    this.trackViewVerticalScroll = trackViewVerticalScroll;
    this.tvAdd = tvAdd;
    this.tvMusicDesc = tvMusicDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // is left false here and done by addView below, so the layout's own root is returned rather
    // than the parent.
    View root = inflater.inflate(R.layout.track_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent. When attachToParent is true, the root has
    // already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static TrackViewLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that could
    // not be found.
    int id;
    // Each break leaves the block at once, so later lookups are skipped and only the first absent
    // view is reported. Falling through to the return means all ten were found.
    missingId: {
      id = R.id.image_audio;
      // findViewById checks rootView itself and all its descendants, so a view nested at any depth
      // is found. If an ID repeats, the first match in traversal order is used.
      ImageView imageAudio = rootView.findViewById(id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.linear_scroll;
      LinearLayout linearScroll = rootView.findViewById(id);
      if (linearScroll == null) {
        break missingId;
      }

      id = R.id.ll_add_voice;
      RelativeLayout llAddVoice = rootView.findViewById(id);
      if (llAddVoice == null) {
        break missingId;
      }

      id = R.id.real_audio;
      RelativeLayout realAudio = rootView.findViewById(id);
      if (realAudio == null) {
        break missingId;
      }

      id = R.id.track_view_horizontal_layout;
      RelativeLayout trackViewHorizontalLayout = rootView.findViewById(id);
      if (trackViewHorizontalLayout == null) {
        break missingId;
      }

      id = R.id.track_view_horizontal_scroll;
      MYHorizontalScrollView trackViewHorizontalScroll = rootView.findViewById(id);
      if (trackViewHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.track_view_vertical_parent;
      FrameLayout trackViewVerticalParent = rootView.findViewById(id);
      if (trackViewVerticalParent == null) {
        break missingId;
      }

      id = R.id.track_view_vertical_scroll;
      MYScrollView trackViewVerticalScroll = rootView.findViewById(id);
      if (trackViewVerticalScroll == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView tvMusicDesc = rootView.findViewById(id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout. A root of another type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new TrackViewLayoutBinding((LinearLayout) rootView, imageAudio, linearScroll,
          llAddVoice, realAudio, trackViewHorizontalLayout, trackViewHorizontalScroll,
          trackViewVerticalParent, trackViewVerticalScroll, tvAdd, tvMusicDesc);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing, for
    // example one ending in id/real_audio when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
