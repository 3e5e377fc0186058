/*
 * Binds the transform_player_layout resource, rooted in a FrameLayout, to typed fields. The fields
 * are its NvsLiveWindowExt, its PlayerVideoTransformView, a LinearLayout and three TextViews. The
 * inflate overloads build the tree and hand it to bind. bind resolves six IDs in turn and throws
 * on the first one not found, naming it in the message. The constructor is private, so every
 * instance comes from bind with all six references non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.PlayerVideoTransformView;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

public final class TransformPlayerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so callers can use it as a FrameLayout without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NvsLiveWindowExt liveWindow;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final PlayerVideoTransformView videoTransformView;

  private TransformPlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NvsLiveWindowExt liveWindow, @NonNull LinearLayout llDuration,
      @NonNull TextView tvCurrent, @NonNull TextView tvRotate, @NonNull TextView tvTotal,
      @NonNull PlayerVideoTransformView videoTransformView) {
    this.rootView = rootView;
    this.liveWindow = liveWindow;
    this.llDuration = llDuration;
    this.tvCurrent = tvCurrent;
    this.tvRotate = tvRotate;
    this.tvTotal = tvTotal;
    this.videoTransformView = videoTransformView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransformPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransformPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout params. The explicit addView keeps the
    // returned view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.transform_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransformPlayerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.liveWindow;
      NvsLiveWindowExt liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout llDuration = rootView.findViewById(id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvRotate;
      TextView tvRotate = rootView.findViewById(id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.video_transform_view;
      PlayerVideoTransformView videoTransformView = rootView.findViewById(id);
      if (videoTransformView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The FrameLayout cast throws ClassCastException
      // if the tree's root is another type.
      return new TransformPlayerLayoutBinding((FrameLayout) rootView, liveWindow, llDuration,
          tvCurrent, tvRotate, tvTotal, videoTransformView);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
