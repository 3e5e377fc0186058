/*
 * Wraps the fragment_cover_video layout: a ConstraintLayout root and one
 * MultiThumbnailSequenceView. Both inflate overloads pass the inflated root to bind, which finds
 * that view by id. bind throws if it is absent and otherwise returns a binding whose two
 * references stay fixed.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.engine.view.MultiThumbnailSequenceView;
import com.sdk.business.R;

public final class FragmentCoverVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiThumbnailSequenceView editorMultiThumbnailSequenceView;

  /**
   * Only bind calls this, after confirming the thumbnail view exists.
   */
  private FragmentCoverVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiThumbnailSequenceView editorMultiThumbnailSequenceView) {
    this.rootView = rootView;
    this.editorMultiThumbnailSequenceView = editorMultiThumbnailSequenceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs for its cast; addView attaches it afterward if requested.
    View root = inflater.inflate(R.layout.fragment_cover_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The only required child, so a failure here always names
      // editor_multi_thumbnail_sequence_view.
      id = R.id.editor_multi_thumbnail_sequence_view;
      MultiThumbnailSequenceView editorMultiThumbnailSequenceView = rootView.findViewById(id);
      if (editorMultiThumbnailSequenceView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentCoverVideoBinding((ConstraintLayout) rootView,
          editorMultiThumbnailSequenceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
