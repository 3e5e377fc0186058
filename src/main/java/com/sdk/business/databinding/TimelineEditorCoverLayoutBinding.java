/*
 * Gives typed access to the cover layout's children: two image views, a mute icon, a keyframe
 * container, a speed row and its text. inflate builds the tree from timeline_editor_cover_layout
 * and passes it to bind, and bind can also be used on a tree inflated elsewhere. The root
 * RelativeLayout is exposed twice, through getRoot and as editorThumbnailTransRootLayout. Children
 * are looked up in a fixed order, and the first missing id aborts with a NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class TimelineEditorCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up by id. bind assigns the root itself, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final RelativeLayout editorThumbnailTransRootLayout;

  @NonNull
  public final ImageView innerView;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final FrameLayout layoutKeyframe;

  @NonNull
  public final LinearLayout layoutTimelineSpeed;

  @NonNull
  public final ImageView rectView;

  @NonNull
  public final TextView tvCoverTimelineSpeedText;

  private TimelineEditorCoverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editorThumbnailTransRootLayout, @NonNull ImageView innerView,
      @NonNull AppCompatImageView ivMute, @NonNull FrameLayout layoutKeyframe,
      @NonNull LinearLayout layoutTimelineSpeed, @NonNull ImageView rectView,
      @NonNull TextView tvCoverTimelineSpeedText) {
    this.rootView = rootView;
    this.editorThumbnailTransRootLayout = editorThumbnailTransRootLayout;
    this.innerView = innerView;
    this.ivMute = ivMute;
    this.layoutKeyframe = layoutKeyframe;
    this.layoutTimelineSpeed = layoutTimelineSpeed;
    this.rectView = rectView;
    this.tvCoverTimelineSpeedText = tvCoverTimelineSpeedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEditorCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEditorCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately
    // afterwards, so a true attachToParent requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.timeline_editor_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEditorCoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child exists.
      RelativeLayout editorThumbnailTransRootLayout = (RelativeLayout) rootView;

      // The lookup order decides which id gets reported. If both inner_view and ivMute were
      // missing, only inner_view would appear in the message.
      id = R.id.inner_view;
      ImageView innerView = rootView.findViewById(id);
      if (innerView == null) {
        break missingId;
      }

      id = R.id.ivMute;
      // findViewById is generic, so its result is cast to AppCompatImageView on assignment. A view
      // with this id of another type throws ClassCastException instead of reaching the null check.
      AppCompatImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.layout_keyframe;
      FrameLayout layoutKeyframe = rootView.findViewById(id);
      if (layoutKeyframe == null) {
        break missingId;
      }

      id = R.id.layout_timeline_speed;
      LinearLayout layoutTimelineSpeed = rootView.findViewById(id);
      if (layoutTimelineSpeed == null) {
        break missingId;
      }

      id = R.id.rect_view;
      ImageView rectView = rootView.findViewById(id);
      if (rectView == null) {
        break missingId;
      }

      id = R.id.tv_cover_timeline_speed_text;
      TextView tvCoverTimelineSpeedText = rootView.findViewById(id);
      if (tvCoverTimelineSpeedText == null) {
        break missingId;
      }

      return new TimelineEditorCoverLayoutBinding((RelativeLayout) rootView,
          editorThumbnailTransRootLayout, innerView, ivMute, layoutKeyframe, layoutTimelineSpeed,
          rectView, tvCoverTimelineSpeedText);
    }
    // id still holds the failed lookup, and it is converted to a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
