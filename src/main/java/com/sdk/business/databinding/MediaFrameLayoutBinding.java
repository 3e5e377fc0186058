/*
 * Binds the views of the media_frame_layout resource into one holder, whose public fields give
 * typed access to ten child views under a RelativeLayout root. Each inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required id in turn and either returns
 * a fully populated instance or throws, naming the first id it could not find. Instances are
 * created only through bind, so every field is non-null once a caller holds one.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.NewVideoTransformView;
import com.pelnedex.business.view.OperationBox;
import com.pelnedex.business.view.VideoControllerView;
import com.sdk.business.R;
import com.sdk.meishesdk.view.MaskZoomView;

public final class MediaFrameLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which ViewBinding requires; it is the same view bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomReferLine;

  @NonNull
  public final OperationBox effectOperatorBox;

  @NonNull
  public final View leftReferLine;

  @NonNull
  public final MaskZoomView maskZoomView;

  @NonNull
  public final View rightReferLine;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlRefer;

  @NonNull
  public final View topReferLine;

  @NonNull
  public final VideoControllerView videoOperationView;

  @NonNull
  public final NewVideoTransformView videoTransformView;

  /**
   * Private, so the lookups in bind are the only way to obtain an instance; bind must pass its
   * arguments in this order, because several parameters share the View or RelativeLayout type and
   * a swap would compile.
   */
  private MediaFrameLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomReferLine, @NonNull OperationBox effectOperatorBox,
      @NonNull View leftReferLine, @NonNull MaskZoomView maskZoomView,
      @NonNull View rightReferLine, @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlRefer,
      @NonNull View topReferLine, @NonNull VideoControllerView videoOperationView,
      @NonNull NewVideoTransformView videoTransformView) {
    this.rootView = rootView;
    this.bottomReferLine = bottomReferLine;
    this.effectOperatorBox = effectOperatorBox;
    this.leftReferLine = leftReferLine;
    this.maskZoomView = maskZoomView;
    this.rightReferLine = rightReferLine;
    this.rlMain = rlMain;
    this.rlRefer = rlRefer;
    this.topReferLine = topReferLine;
    this.videoOperationView = videoOperationView;
    this.videoTransformView = videoTransformView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is left detached and its own layout_
    // attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root rather than parent, and bind needs that root to search and cast.
    View root = inflater.inflate(R.layout.media_frame_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFrameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, and a null result breaks out of this labelled block past
    // the constructor call, so id still holds the id that failed.
    missingId: {
      id = R.id.bottom_refer_line;
      View bottomReferLine = rootView.findViewById(id);
      if (bottomReferLine == null) {
        break missingId;
      }

      id = R.id.effect_operator_box;
      OperationBox effectOperatorBox = rootView.findViewById(id);
      if (effectOperatorBox == null) {
        break missingId;
      }

      id = R.id.left_refer_line;
      View leftReferLine = rootView.findViewById(id);
      if (leftReferLine == null) {
        break missingId;
      }

      id = R.id.mask_zoom_view;
      MaskZoomView maskZoomView = rootView.findViewById(id);
      if (maskZoomView == null) {
        break missingId;
      }

      id = R.id.right_refer_line;
      View rightReferLine = rootView.findViewById(id);
      if (rightReferLine == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_refer;
      RelativeLayout rlRefer = rootView.findViewById(id);
      if (rlRefer == null) {
        break missingId;
      }

      id = R.id.top_refer_line;
      View topReferLine = rootView.findViewById(id);
      if (topReferLine == null) {
        break missingId;
      }

      id = R.id.video_operation_view;
      VideoControllerView videoOperationView = rootView.findViewById(id);
      if (videoOperationView == null) {
        break missingId;
      }

      id = R.id.video_transform_view;
      NewVideoTransformView videoTransformView = rootView.findViewById(id);
      if (videoTransformView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new MediaFrameLayoutBinding((RelativeLayout) rootView, bottomReferLine,
          effectOperatorBox, leftReferLine, maskZoomView, rightReferLine, rlMain, rlRefer,
          topReferLine, videoOperationView, videoTransformView);
    }
    // getResourceName returns a "package:type/entry" name. For example, a tree that has
    // bottom_refer_line but lacks effect_operator_box yields a message ending in
    // ":id/effect_operator_box". Only the first missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
