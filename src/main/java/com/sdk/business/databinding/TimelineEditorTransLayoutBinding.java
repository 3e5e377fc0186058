/*
 * Binds the layout named timeline_editor_trans_layout: its RelativeLayout root, exposed both by
 * getRoot and as editorThumbnailTransRootLayout, and three children found by id. These are two
 * ImageViews and a RelativeLayout. inflate creates the tree and delegates to bind, which looks the
 * children up in a fixed order. The first one missing throws a NullPointerException whose message
 * carries that child's resource name.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class TimelineEditorTransLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, cast in bind, so it always equals getRoot.
   */
  @NonNull
  public final RelativeLayout editorThumbnailTransRootLayout;

  @NonNull
  public final ImageView editorThumbnailTransView;

  @NonNull
  public final ImageView editorThumbnailTransViewImage;

  /**
   * Found by id inside the root, unlike editorThumbnailTransRootLayout, which is the root itself.
   */
  @NonNull
  public final RelativeLayout editorThumbnailTransViewParent;

  private TimelineEditorTransLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editorThumbnailTransRootLayout,
      @NonNull ImageView editorThumbnailTransView,
      @NonNull ImageView editorThumbnailTransViewImage,
      @NonNull RelativeLayout editorThumbnailTransViewParent) {
    this.rootView = rootView;
    this.editorThumbnailTransRootLayout = editorThumbnailTransRootLayout;
    this.editorThumbnailTransView = editorThumbnailTransView;
    this.editorThumbnailTransViewImage = editorThumbnailTransViewImage;
    this.editorThumbnailTransViewParent = editorThumbnailTransViewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEditorTransLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEditorTransLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The view is attached afterwards with addView when
    // requested, so that path needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_editor_trans_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEditorTransLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type fails with ClassCastException
      // before any missing-child check runs.
      RelativeLayout editorThumbnailTransRootLayout = (RelativeLayout) rootView;

      // The lookup order sets which id is reported. For example, if both ImageViews were absent,
      // the message would name editor_thumbnail_trans_view.
      id = R.id.editor_thumbnail_trans_view;
      ImageView editorThumbnailTransView = rootView.findViewById(id);
      if (editorThumbnailTransView == null) {
        break missingId;
      }

      id = R.id.editor_thumbnail_trans_view_image;
      ImageView editorThumbnailTransViewImage = rootView.findViewById(id);
      if (editorThumbnailTransViewImage == null) {
        break missingId;
      }

      id = R.id.editor_thumbnail_trans_view_parent;
      RelativeLayout editorThumbnailTransViewParent = rootView.findViewById(id);
      if (editorThumbnailTransViewParent == null) {
        break missingId;
      }

      return new TimelineEditorTransLayoutBinding((RelativeLayout) rootView,
          editorThumbnailTransRootLayout, editorThumbnailTransView, editorThumbnailTransViewImage,
          editorThumbnailTransViewParent);
    }
    // id is left at the failed lookup and resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
