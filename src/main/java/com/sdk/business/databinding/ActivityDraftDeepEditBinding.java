/*
 * Binds the activity_draft_deep_edit layout's ten required child views and its ConstraintLayout
 * root into final public fields. Either inflate overload creates the tree and hands its root to
 * bind. bind resolves the ids one after another, stops at the first that is absent, and throws an
 * exception carrying that id's resource name. Because construction happens only after all ten
 * lookups succeed, callers can use every field without null checks.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.layout.MediaFrameLayout;
import com.pelnedex.business.layout.MediaFunctionLayout;
import com.pelnedex.business.layout.MediaTimeLineTrackLayout;
import com.pelnedex.business.view.CommonProgressView;
import com.sdk.business.R;

/**
 * Instances are immutable snapshots of view references; calling bind again on the same root yields
 * a new object pointing at the same views.
 */
public final class ActivityDraftDeepEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackPressed;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final MediaFrameLayout mediaFrameLayout;

  @NonNull
  public final MediaFunctionLayout mediaFunctionLayout;

  @NonNull
  public final MediaTimeLineTrackLayout mediaTimelineTrackLayout;

  @NonNull
  public final CommonProgressView operatorProgressView;

  @NonNull
  public final LinearLayout topOperationBarLayout;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final AppCompatButton tvExportTemplate;

  @NonNull
  public final AppCompatButton tvExportVideo;

  /**
   * Parameter order mirrors the lookup order in bind. Only bind calls this, so each argument is
   * known to be non-null.
   */
  private ActivityDraftDeepEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackPressed, @NonNull ImageView ivLogin,
      @NonNull MediaFrameLayout mediaFrameLayout,
      @NonNull MediaFunctionLayout mediaFunctionLayout,
      @NonNull MediaTimeLineTrackLayout mediaTimelineTrackLayout,
      @NonNull CommonProgressView operatorProgressView,
      @NonNull LinearLayout topOperationBarLayout, @NonNull TextView tvDisplay,
      @NonNull AppCompatButton tvExportTemplate, @NonNull AppCompatButton tvExportVideo) {
    this.rootView = rootView;
    this.ivBackPressed = ivBackPressed;
    this.ivLogin = ivLogin;
    this.mediaFrameLayout = mediaFrameLayout;
    this.mediaFunctionLayout = mediaFunctionLayout;
    this.mediaTimelineTrackLayout = mediaTimelineTrackLayout;
    this.operatorProgressView = operatorProgressView;
    this.topOperationBarLayout = topOperationBarLayout;
    this.tvDisplay = tvDisplay;
    this.tvExportTemplate = tvExportTemplate;
    this.tvExportVideo = tvExportVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftDeepEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is then inflated without parent layout params and
    // is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftDeepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than the
    // parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_draft_deep_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftDeepEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the missing view.
    // If, say, iv_back_pressed and iv_login exist but media_frame_layout does not, the message
    // reports media_frame_layout and the seven remaining ids are skipped.
    missingId: {
      id = R.id.iv_back_pressed;
      // findViewById walks rootView and its descendants. A view with this id but an incompatible
      // type causes ClassCastException at this assignment, not a null result.
      ImageView ivBackPressed = rootView.findViewById(id);
      if (ivBackPressed == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.media_frame_layout;
      MediaFrameLayout mediaFrameLayout = rootView.findViewById(id);
      if (mediaFrameLayout == null) {
        break missingId;
      }

      id = R.id.media_function_layout;
      MediaFunctionLayout mediaFunctionLayout = rootView.findViewById(id);
      if (mediaFunctionLayout == null) {
        break missingId;
      }

      id = R.id.media_timeline_track_layout;
      MediaTimeLineTrackLayout mediaTimelineTrackLayout = rootView.findViewById(id);
      if (mediaTimelineTrackLayout == null) {
        break missingId;
      }

      id = R.id.operator_progress_view;
      CommonProgressView operatorProgressView = rootView.findViewById(id);
      if (operatorProgressView == null) {
        break missingId;
      }

      id = R.id.top_operation_bar_layout;
      LinearLayout topOperationBarLayout = rootView.findViewById(id);
      if (topOperationBarLayout == null) {
        break missingId;
      }

      id = R.id.tvDisplay;
      TextView tvDisplay = rootView.findViewById(id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_export_template;
      AppCompatButton tvExportTemplate = rootView.findViewById(id);
      if (tvExportTemplate == null) {
        break missingId;
      }

      id = R.id.tv_export_video;
      AppCompatButton tvExportVideo = rootView.findViewById(id);
      if (tvExportVideo == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDraftDeepEditBinding((ConstraintLayout) rootView, ivBackPressed, ivLogin,
          mediaFrameLayout, mediaFunctionLayout, mediaTimelineTrackLayout, operatorProgressView,
          topOperationBarLayout, tvDisplay, tvExportTemplate, tvExportVideo);
    }
    // Only a break reaches this point. getResourceName produces the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
