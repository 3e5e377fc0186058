/*
 * Binds the media_timeline_track_layout resource, collecting twenty required views under a
 * RelativeLayout root. They range from a Button, ImageViews and TextViews to thumbnail, line,
 * drag, track and recycler view types. Both inflate overloads build the tree without attaching it
 * during inflation, optionally add it to the parent, then call bind. bind looks up the ids one
 * after another in the fixed order of its body. It either returns an instance with every field set
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.LineView;
import com.pelnedex.business.view.MediaTimelineDragLayout;
import com.pelnedex.business.view.MultiThumbnailSequenceView;
import com.pelnedex.business.view.TimeLineParentLayout;
import com.pelnedex.business.view.TimelineChildTrackLayout;
import com.pelnedex.business.view.TimelineEditorRecyclerView;
import com.pelnedex.business.view.TimelineMarklineView;
import com.pelnedex.business.view.TimelineSpanLayout;
import com.sdk.business.R;

public final class MediaTimelineTrackLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, returned by getRoot, so a caller can add or remove the whole
   * track area through it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseOriginalVoice;

  @NonNull
  public final ImageView ivAddClip;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llCloseVoice;

  @NonNull
  public final MultiThumbnailSequenceView mainMultiThumbnailSequenceView;

  @NonNull
  public final LineView materialLineView;

  @NonNull
  public final RelativeLayout rlCloseVoiceRoot;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlEditMainTrackParent;

  @NonNull
  public final RelativeLayout rlMainParent;

  @NonNull
  public final RelativeLayout rlSetCoverRoot;

  @NonNull
  public final MediaTimelineDragLayout rvDragList;

  @NonNull
  public final TimelineMarklineView rvEditMarkLine;

  /**
   * rvEditorModifyView and rvEditorTransitionView share the TimelineEditorRecyclerView type but
   * come from different ids, rv_editor_modify_view and rv_editor_transition_view. Because bind
   * checks only presence and type, views swapped in the layout would still bind without error.
   */
  @NonNull
  public final TimelineEditorRecyclerView rvEditorModifyView;

  @NonNull
  public final TimelineEditorRecyclerView rvEditorTransitionView;

  @NonNull
  public final TimelineChildTrackLayout timeLineChildTrackLayout;

  @NonNull
  public final TimeLineParentLayout timeLineParent;

  @NonNull
  public final TimelineSpanLayout timelineSpanLayout;

  @NonNull
  public final TextView tvCloseVoiceDesc;

  @NonNull
  public final TextView tvCover;

  /**
   * Only stores its arguments. With twenty parameters, six of them RelativeLayout including the
   * root, the call in bind must keep this exact order, or fields of the same type get crossed with
   * no compile or runtime error.
   */
  private MediaTimelineTrackLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseOriginalVoice, @NonNull ImageView ivAddClip,
      @NonNull ImageView ivCover, @NonNull LinearLayout llCloseVoice,
      @NonNull MultiThumbnailSequenceView mainMultiThumbnailSequenceView,
      @NonNull LineView materialLineView, @NonNull RelativeLayout rlCloseVoiceRoot,
      @NonNull RelativeLayout rlCover, @NonNull RelativeLayout rlEditMainTrackParent,
      @NonNull RelativeLayout rlMainParent, @NonNull RelativeLayout rlSetCoverRoot,
      @NonNull MediaTimelineDragLayout rvDragList, @NonNull TimelineMarklineView rvEditMarkLine,
      @NonNull TimelineEditorRecyclerView rvEditorModifyView,
      @NonNull TimelineEditorRecyclerView rvEditorTransitionView,
      @NonNull TimelineChildTrackLayout timeLineChildTrackLayout,
      @NonNull TimeLineParentLayout timeLineParent, @NonNull TimelineSpanLayout timelineSpanLayout,
      @NonNull TextView tvCloseVoiceDesc, @NonNull TextView tvCover) {
    this.rootView = rootView;
    this.btnCloseOriginalVoice = btnCloseOriginalVoice;
    this.ivAddClip = ivAddClip;
    this.ivCover = ivCover;
    this.llCloseVoice = llCloseVoice;
    this.mainMultiThumbnailSequenceView = mainMultiThumbnailSequenceView;
    this.materialLineView = materialLineView;
    this.rlCloseVoiceRoot = rlCloseVoiceRoot;
    this.rlCover = rlCover;
    this.rlEditMainTrackParent = rlEditMainTrackParent;
    this.rlMainParent = rlMainParent;
    this.rlSetCoverRoot = rlSetCoverRoot;
    this.rvDragList = rvDragList;
    this.rvEditMarkLine = rvEditMarkLine;
    this.rvEditorModifyView = rvEditorModifyView;
    this.rvEditorTransitionView = rvEditorTransitionView;
    this.timeLineChildTrackLayout = timeLineChildTrackLayout;
    this.timeLineParent = timeLineParent;
    this.timelineSpanLayout = timelineSpanLayout;
    this.tvCloseVoiceDesc = tvCloseVoiceDesc;
    this.tvCover = tvCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaTimelineTrackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaTimelineTrackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root itself, which bind needs; parent, when
    // given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.media_timeline_track_layout, parent, false);
    // A true flag with a null parent fails at addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaTimelineTrackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight past the return below to the error
    // path, with id naming the view being searched for at that moment.
    missingId: {
      id = R.id.btn_close_original_voice;
      // findViewById is generic, so a view with the right id but an incompatible class makes this
      // assignment throw ClassCastException instead of taking the missing-id path.
      Button btnCloseOriginalVoice = rootView.findViewById(id);
      if (btnCloseOriginalVoice == null) {
        break missingId;
      }

      id = R.id.iv_add_clip;
      ImageView ivAddClip = rootView.findViewById(id);
      if (ivAddClip == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_close_voice;
      LinearLayout llCloseVoice = rootView.findViewById(id);
      if (llCloseVoice == null) {
        break missingId;
      }

      id = R.id.main_multi_thumbnail_sequence_view;
      MultiThumbnailSequenceView mainMultiThumbnailSequenceView = rootView.findViewById(id);
      if (mainMultiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.material_line_view;
      LineView materialLineView = rootView.findViewById(id);
      if (materialLineView == null) {
        break missingId;
      }

      id = R.id.rl_close_voice_root;
      RelativeLayout rlCloseVoiceRoot = rootView.findViewById(id);
      if (rlCloseVoiceRoot == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_edit_main_track_parent;
      RelativeLayout rlEditMainTrackParent = rootView.findViewById(id);
      if (rlEditMainTrackParent == null) {
        break missingId;
      }

      id = R.id.rl_main_parent;
      RelativeLayout rlMainParent = rootView.findViewById(id);
      if (rlMainParent == null) {
        break missingId;
      }

      id = R.id.rl_set_cover_root;
      RelativeLayout rlSetCoverRoot = rootView.findViewById(id);
      if (rlSetCoverRoot == null) {
        break missingId;
      }

      id = R.id.rv_drag_list;
      MediaTimelineDragLayout rvDragList = rootView.findViewById(id);
      if (rvDragList == null) {
        break missingId;
      }

      id = R.id.rv_edit_mark_line;
      TimelineMarklineView rvEditMarkLine = rootView.findViewById(id);
      if (rvEditMarkLine == null) {
        break missingId;
      }

      id = R.id.rv_editor_modify_view;
      TimelineEditorRecyclerView rvEditorModifyView = rootView.findViewById(id);
      if (rvEditorModifyView == null) {
        break missingId;
      }

      id = R.id.rv_editor_transition_view;
      TimelineEditorRecyclerView rvEditorTransitionView = rootView.findViewById(id);
      if (rvEditorTransitionView == null) {
        break missingId;
      }

      id = R.id.time_line_child_track_layout;
      TimelineChildTrackLayout timeLineChildTrackLayout = rootView.findViewById(id);
      if (timeLineChildTrackLayout == null) {
        break missingId;
      }

      id = R.id.time_line_parent;
      TimeLineParentLayout timeLineParent = rootView.findViewById(id);
      if (timeLineParent == null) {
        break missingId;
      }

      id = R.id.timeline_span_layout;
      TimelineSpanLayout timelineSpanLayout = rootView.findViewById(id);
      if (timelineSpanLayout == null) {
        break missingId;
      }

      id = R.id.tv_close_voice_desc;
      TextView tvCloseVoiceDesc = rootView.findViewById(id);
      if (tvCloseVoiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the root to be a
      // RelativeLayout, otherwise ClassCastException is thrown here.
      return new MediaTimelineTrackLayoutBinding((RelativeLayout) rootView, btnCloseOriginalVoice,
          ivAddClip, ivCover, llCloseVoice, mainMultiThumbnailSequenceView, materialLineView,
          rlCloseVoiceRoot, rlCover, rlEditMainTrackParent, rlMainParent, rlSetCoverRoot,
          rvDragList, rvEditMarkLine, rvEditorModifyView, rvEditorTransitionView,
          timeLineChildTrackLayout, timeLineParent, timelineSpanLayout, tvCloseVoiceDesc, tvCover);
    }
    // For example, if both rl_cover and tv_cover are absent, the lookups stop at rl_cover, the
    // eighth in order. The message then ends with ":id/rl_cover" and tv_cover is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
