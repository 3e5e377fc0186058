/*
 * Binds the track-hand layout: a LinearLayout root holding a left and a right ImageView and a
 * plain View, all found by id. The inflate methods build the tree from track_hand_view and call
 * bind. bind checks the three ids in order, and the first missing one aborts with a
 * NullPointerException naming it. The returned instance keeps final references to that single
 * tree.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class TrackHandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView trackDragLeftHand;

  @NonNull
  public final ImageView trackDragRightHand;

  /**
   * Declared as a plain View, so any widget type with track_drag_view passes bind, and callers get
   * no type-specific methods.
   */
  @NonNull
  public final View trackDragView;

  private TrackHandViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView trackDragLeftHand, @NonNull ImageView trackDragRightHand,
      @NonNull View trackDragView) {
    this.rootView = rootView;
    this.trackDragLeftHand = trackDragLeftHand;
    this.trackDragRightHand = trackDragRightHand;
    this.trackDragView = trackDragView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackHandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackHandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done by addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.track_hand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackHandViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go left hand, right hand, then the drag view. If both hands were missing, only
      // track_drag_left_hand would be named.
      id = R.id.track_drag_left_hand;
      ImageView trackDragLeftHand = rootView.findViewById(id);
      if (trackDragLeftHand == null) {
        break missingId;
      }

      id = R.id.track_drag_right_hand;
      ImageView trackDragRightHand = rootView.findViewById(id);
      if (trackDragRightHand == null) {
        break missingId;
      }

      id = R.id.track_drag_view;
      View trackDragView = rootView.findViewById(id);
      if (trackDragView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found, so a wrong root
      // type surfaces as ClassCastException here.
      return new TrackHandViewBinding((LinearLayout) rootView, trackDragLeftHand,
          trackDragRightHand, trackDragView);
    }
    // Runs only after a break. id is resolved to its resource name for the message, and an id that
    // cannot be resolved throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
