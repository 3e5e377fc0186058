/*
 * Holds typed references to the views of editor_timeline_span_view_layout: left and right handle
 * images, a speed row with its text, and a time label. The inflate overloads create the tree and
 * hand its root to bind. bind resolves the five children by id in declaration order, throws with
 * the name of the first missing id, and wraps the children in a binding whose root is cast to
 * RelativeLayout. It matches the selected-span binding in the same package except for the mute
 * icon, so bind checks one fewer id and a tree without ivMute still binds.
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
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class EditorTimelineSpanViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editorTimelineViewLeftHandle;

  @NonNull
  public final ImageView editorTimelineViewRightHandle;

  @NonNull
  public final LinearLayout layoutEditorTimelineSpeed;

  @NonNull
  public final TextView tvEditorTimelineSpeedText;

  @NonNull
  public final TextView tvEditorTimelineTimeText;

  private EditorTimelineSpanViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editorTimelineViewLeftHandle,
      @NonNull ImageView editorTimelineViewRightHandle,
      @NonNull LinearLayout layoutEditorTimelineSpeed, @NonNull TextView tvEditorTimelineSpeedText,
      @NonNull TextView tvEditorTimelineTimeText) {
    this.rootView = rootView;
    this.editorTimelineViewLeftHandle = editorTimelineViewLeftHandle;
    this.editorTimelineViewRightHandle = editorTimelineViewRightHandle;
    this.layoutEditorTimelineSpeed = layoutEditorTimelineSpeed;
    this.tvEditorTimelineSpeedText = tvEditorTimelineSpeedText;
    this.tvEditorTimelineTimeText = tvEditorTimelineTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorTimelineSpanViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorTimelineSpanViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's top view and not parent; a non-null parent
    // only supplies layout params here, and the view is added to it afterwards when attachToParent
    // is true (parent must then be non-null).
    View root = inflater.inflate(R.layout.editor_timeline_span_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorTimelineSpanViewLayoutBinding bind(@NonNull View rootView) {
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

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // rootView is some other type.
      return new EditorTimelineSpanViewLayoutBinding((RelativeLayout) rootView,
          editorTimelineViewLeftHandle, editorTimelineViewRightHandle, layoutEditorTimelineSpeed,
          tvEditorTimelineSpeedText, tvEditorTimelineTimeText);
    }
    // id still holds the id whose lookup returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
