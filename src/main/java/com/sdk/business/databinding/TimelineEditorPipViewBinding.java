/*
 * Holds a RelativeLayout root and one MultiThumbnailSequenceView child from
 * timeline_editor_pip_view. inflate builds the tree, and bind fills both fields or throws a
 * NullPointerException naming the child when it is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MultiThumbnailSequenceView;
import com.sdk.business.R;

public final class TimelineEditorPipViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MultiThumbnailSequenceView, so the view with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiThumbnailSequenceView pipMultiThumbnailSequenceView;

  private TimelineEditorPipViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiThumbnailSequenceView pipMultiThumbnailSequenceView) {
    this.rootView = rootView;
    this.pipMultiThumbnailSequenceView = pipMultiThumbnailSequenceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEditorPipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps only the layout params from its own XML and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEditorPipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_editor_pip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEditorPipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a break always reports pip_multi_thumbnail_sequence_view.
      id = R.id.pip_multi_thumbnail_sequence_view;
      MultiThumbnailSequenceView pipMultiThumbnailSequenceView = rootView.findViewById(id);
      if (pipMultiThumbnailSequenceView == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // a wrong root type.
      return new TimelineEditorPipViewBinding((RelativeLayout) rootView,
          pipMultiThumbnailSequenceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
