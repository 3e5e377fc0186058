/*
 * Binds the marking-line layout, exposing its RelativeLayout root through getRoot and again as
 * editorThumbnailMarkingLayout, plus one TextView. inflate builds the tree and hands it to bind.
 * bind checks for that single child and throws with its resource name if it is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class TimelineEditorMarkingLineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout editorThumbnailMarkingLayout;

  @NonNull
  public final TextView tvTimeMarkingLine;

  private TimelineEditorMarkingLineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editorThumbnailMarkingLayout, @NonNull TextView tvTimeMarkingLine) {
    this.rootView = rootView;
    this.editorThumbnailMarkingLayout = editorThumbnailMarkingLayout;
    this.tvTimeMarkingLine = tvTimeMarkingLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEditorMarkingLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEditorMarkingLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by inflate. A null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.timeline_editor_marking_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEditorMarkingLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout editorThumbnailMarkingLayout = (RelativeLayout) rootView;

      // With only one required child, id can hold nothing but tv_time_marking_line when the block
      // breaks.
      id = R.id.tv_time_marking_line;
      TextView tvTimeMarkingLine = rootView.findViewById(id);
      if (tvTimeMarkingLine == null) {
        break missingId;
      }

      return new TimelineEditorMarkingLineLayoutBinding((RelativeLayout) rootView,
          editorThumbnailMarkingLayout, tvTimeMarkingLine);
    }
    // Both root casts have already succeeded by this point, so the only failure left is the
    // missing TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
