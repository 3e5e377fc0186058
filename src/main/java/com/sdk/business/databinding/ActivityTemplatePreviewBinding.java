/*
 * Holds typed references to the seven views of the activity_template_preview layout, among them a
 * VideoView. inflate builds the layout and passes its root to bind. bind builds the holder only
 * when every view is found, and otherwise throws with the missing view's resource name.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivityTemplatePreviewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it; returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStopHint;

  @NonNull
  public final TextView tvClip;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvUsedNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind once all seven views were found, so every field is non-null.
   */
  private ActivityTemplatePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivStopHint, @NonNull TextView tvClip, @NonNull TextView tvDescription,
      @NonNull TextView tvUsedNum, @NonNull TextView tvUserName, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStopHint = ivStopHint;
    this.tvClip = tvClip;
    this.tvDescription = tvDescription;
    this.tvUsedNum = tvUsedNum;
    this.tvUserName = tvUserName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out, and id still holds its ID; for example a
    // missing tv_used_num skips the tv_user_name and video_view lookups.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_stop_hint;
      ImageView ivStopHint = rootView.findViewById(id);
      if (ivStopHint == null) {
        break missingId;
      }

      id = R.id.tv_clip;
      TextView tvClip = rootView.findViewById(id);
      if (tvClip == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_used_num;
      TextView tvUsedNum = rootView.findViewById(id);
      if (tvUsedNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A view with this ID that is not a VideoView throws ClassCastException on assignment
      // instead of breaking out.
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before the holder is built.
      return new ActivityTemplatePreviewBinding((RelativeLayout) rootView, ivBack, ivStopHint,
          tvClip, tvDescription, tvUsedNum, tvUserName, videoView);
    }
    // Looks up the full package:id/name of the ID left by the failed step for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
