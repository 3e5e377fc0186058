/*
 * Gives typed access to the six required child views of the layout activity_cloud_video_preview,
 * including a VideoPlayView and a RadioButton, under a ConstraintLayout root. inflate builds the
 * layout and delegates to bind, which looks each view up by id in declaration order and only then
 * builds the instance. The first absent id ends binding with a NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.cut_video.VideoPlayView;
import com.sdk.business.R;

public final class ActivityCloudVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final VideoPlayView playView;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelect;

  private ActivityCloudVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout llSelect, @NonNull VideoPlayView playView,
      @NonNull RadioButton rbSelect, @NonNull TextView title, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.back = back;
    this.llSelect = llSelect;
    this.playView = playView;
    this.rbSelect = rbSelect;
    this.title = title;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's top view, which bind needs.
    // Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.playView;
      // The assignment casts to VideoPlayView, so a view with id playView of another class fails
      // with ClassCastException rather than taking the missing-view path.
      VideoPlayView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rb_select;
      RadioButton rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout, for example when bind
      // is given a view from another layout that happens to contain all six ids.
      return new ActivityCloudVideoPreviewBinding((ConstraintLayout) rootView, back, llSelect,
          playView, rbSelect, title, tvSelect);
    }
    // id still holds the lookup that failed. For example, with rb_select absent, back, ll_select
    // and playView pass, and the message names rb_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
