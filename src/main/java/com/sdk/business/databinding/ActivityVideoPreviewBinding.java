/*
 * Holds typed references to the 19 views of the activity_video_preview layout, rooted at a
 * RelativeLayout. inflate creates the tree and delegates to bind; bind can also be called on an
 * existing tree. Either way, the private constructor receives only views that were all found. The
 * first ID that cannot be found is named in a NullPointerException, and no binding is returned.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MultiThumbnailSequenceView;
import com.sdk.business.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cut;

  /**
   * Typed as plain View, not a narrower widget class, so callers need a cast for anything beyond
   * View members.
   */
  @NonNull
  public final View cutSeek;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView leftHand;

  @NonNull
  public final LinearLayout llPlayBottom;

  @NonNull
  public final MultiThumbnailSequenceView mainMultiThumbnailSequenceView;

  @NonNull
  public final ImageView rightHand;

  @NonNull
  public final RelativeLayout rlCutBottom;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout spanLayout;

  @NonNull
  public final TextView trimLeftTime;

  @NonNull
  public final TextView trimRightTime;

  @NonNull
  public final TextView tvCutTip;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Only bind calls this constructor, and only after all 19 lookups have returned non-null.
   */
  private ActivityVideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cut,
      @NonNull View cutSeek, @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivCut, @NonNull ImageView ivPlay,
      @NonNull ImageView leftHand, @NonNull LinearLayout llPlayBottom,
      @NonNull MultiThumbnailSequenceView mainMultiThumbnailSequenceView,
      @NonNull ImageView rightHand, @NonNull RelativeLayout rlCutBottom, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout spanLayout, @NonNull TextView trimLeftTime,
      @NonNull TextView trimRightTime, @NonNull TextView tvCutTip, @NonNull TextView tvPlayDuration,
      @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.cut = cut;
    this.cutSeek = cutSeek;
    this.flFragmentContainer = flFragmentContainer;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivCut = ivCut;
    this.ivPlay = ivPlay;
    this.leftHand = leftHand;
    this.llPlayBottom = llPlayBottom;
    this.mainMultiThumbnailSequenceView = mainMultiThumbnailSequenceView;
    this.rightHand = rightHand;
    this.rlCutBottom = rlCutBottom;
    this.seekBar = seekBar;
    this.spanLayout = spanLayout;
    this.trimLeftTime = trimLeftTime;
    this.trimRightTime = trimRightTime;
    this.tvCutTip = tvCutTip;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPlayTime = tvPlayTime;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which is the class bind casts the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement entirely to the caller.
   */
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens on the next lines. The parent, if
    // given, is still used to build the root's layout params, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any lookup that returns null breaks to the error path, carrying its ID in id. Only when all
    // lookups succeed is the return inside the block reached.
    missingId: {
      // Order matters for diagnostics. If cut and tv_play_time were both missing, only cut would
      // be reported, because it is checked first.
      id = R.id.cut;
      TextView cut = rootView.findViewById(id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.cut_seek;
      View cutSeek = rootView.findViewById(id);
      if (cutSeek == null) {
        break missingId;
      }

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

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      ImageView ivCut = rootView.findViewById(id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.left_hand;
      ImageView leftHand = rootView.findViewById(id);
      if (leftHand == null) {
        break missingId;
      }

      id = R.id.ll_play_bottom;
      LinearLayout llPlayBottom = rootView.findViewById(id);
      if (llPlayBottom == null) {
        break missingId;
      }

      id = R.id.main_multi_thumbnail_sequence_view;
      // The generic findViewById result is cast to MultiThumbnailSequenceView on assignment. A
      // different view class under this ID throws ClassCastException here rather than breaking to
      // the missing-ID path.
      MultiThumbnailSequenceView mainMultiThumbnailSequenceView = rootView.findViewById(id);
      if (mainMultiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.right_hand;
      ImageView rightHand = rootView.findViewById(id);
      if (rightHand == null) {
        break missingId;
      }

      id = R.id.rl_cut_bottom;
      RelativeLayout rlCutBottom = rootView.findViewById(id);
      if (rlCutBottom == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.span_layout;
      RelativeLayout spanLayout = rootView.findViewById(id);
      if (spanLayout == null) {
        break missingId;
      }

      id = R.id.trim_left_time;
      TextView trimLeftTime = rootView.findViewById(id);
      if (trimLeftTime == null) {
        break missingId;
      }

      id = R.id.trim_right_time;
      TextView trimRightTime = rootView.findViewById(id);
      if (trimRightTime == null) {
        break missingId;
      }

      id = R.id.tv_cut_tip;
      TextView tvCutTip = rootView.findViewById(id);
      if (tvCutTip == null) {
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

      // The RelativeLayout cast throws ClassCastException when the tree's root is another type,
      // even after every child was found.
      return new ActivityVideoPreviewBinding((RelativeLayout) rootView, cut, cutSeek,
          flFragmentContainer, ivClose, ivConfirm, ivCut, ivPlay, leftHand, llPlayBottom,
          mainMultiThumbnailSequenceView, rightHand, rlCutBottom, seekBar, spanLayout,
          trimLeftTime, trimRightTime, tvCutTip, tvPlayDuration, tvPlayTime);
    }
    // Resolves the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
