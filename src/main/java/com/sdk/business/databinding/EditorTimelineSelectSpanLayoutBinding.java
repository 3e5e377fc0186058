/*
 * Binds the views of the editor_timeline_select_span_layout resource to typed fields, so callers
 * can reach the two handles, the mute icon, the speed row and the text labels without repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and builds an instance only when all six are found; otherwise
 * it throws, naming the first missing id. The root must be a RelativeLayout, because bind casts
 * it. Every field is final and set once in the private constructor, so a binding always refers to
 * one inflated tree.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class EditorTimelineSelectSpanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editorTimelineViewLeftHandle;

  @NonNull
  public final ImageView editorTimelineViewRightHandle;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final LinearLayout layoutEditorTimelineSpeed;

  @NonNull
  public final TextView tvEditorTimelineSpeedText;

  @NonNull
  public final TextView tvEditorTimelineTimeText;

  private EditorTimelineSelectSpanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editorTimelineViewLeftHandle,
      @NonNull ImageView editorTimelineViewRightHandle, @NonNull AppCompatImageView ivMute,
      @NonNull LinearLayout layoutEditorTimelineSpeed, @NonNull TextView tvEditorTimelineSpeedText,
      @NonNull TextView tvEditorTimelineTimeText) {
    this.rootView = rootView;
    this.editorTimelineViewLeftHandle = editorTimelineViewLeftHandle;
    this.editorTimelineViewRightHandle = editorTimelineViewRightHandle;
    this.ivMute = ivMute;
    this.layoutEditorTimelineSpeed = layoutEditorTimelineSpeed;
    this.tvEditorTimelineSpeedText = tvEditorTimelineSpeedText;
    this.tvEditorTimelineTimeText = tvEditorTimelineTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static EditorTimelineSelectSpanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static EditorTimelineSelectSpanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the return value as the inflated root
    // itself rather than parent, while parent still supplies layout params; bind needs that root.
    View root = inflater.inflate(R.layout.editor_timeline_select_span_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorTimelineSelectSpanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editor_timeline_view_left_handle;
      ImageView editorTimelineViewLeftHandle = rootView.findViewById(id);
      if (editorTimelineViewLeftHandle == null) {
        break missingId;
      }

      id = R.id.editor_timeline_view_right_handle;
      ImageView editorTimelineViewRightHandle = rootView.findViewById(id);
      if (editorTimelineViewRightHandle == null) {
        break missingId;
      }

      id = R.id.ivMute;
      AppCompatImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.layout_editor_timeline_speed;
      LinearLayout layoutEditorTimelineSpeed = rootView.findViewById(id);
      if (layoutEditorTimelineSpeed == null) {
        break missingId;
      }

      id = R.id.tv_editor_timeline_speed_text;
      TextView tvEditorTimelineSpeedText = rootView.findViewById(id);
      if (tvEditorTimelineSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_editor_timeline_time_text;
      TextView tvEditorTimelineTimeText = rootView.findViewById(id);
      if (tvEditorTimelineTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, so bind accepts
      // only a tree whose top view has that type.
      return new EditorTimelineSelectSpanLayoutBinding((RelativeLayout) rootView,
          editorTimelineViewLeftHandle, editorTimelineViewRightHandle, ivMute,
          layoutEditorTimelineSpeed, tvEditorTimelineSpeedText, tvEditorTimelineTimeText);
    }
    // getResourceName gives the full package:type/entry name instead of a bare integer, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
