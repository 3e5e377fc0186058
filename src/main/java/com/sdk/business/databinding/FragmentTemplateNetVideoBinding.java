/*
 * Gives typed access to the network-video template layout: an ImageView button and a VideoView
 * under a ConstraintLayout root. inflate builds R.layout.fragment_template_net_video and hands it
 * to bind. bind looks up both views by id and returns a binding only if both are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentTemplateNetVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentBaseButton;

  @NonNull
  public final VideoView videoView;

  private FragmentTemplateNetVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentBaseButton, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.fragmentBaseButton = fragmentBaseButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateNetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateNetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, because attach is done by hand below; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_template_net_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateNetVideoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // fragment_base_button is looked up before video_view, so a layout lacking both reports
      // fragment_base_button; a view under either id of an unexpected type fails at the assignment
      // with ClassCastException.
      id = R.id.fragment_base_button;
      ImageView fragmentBaseButton = rootView.findViewById(id);
      if (fragmentBaseButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type is detected only after both
      // children are found.
      return new FragmentTemplateNetVideoBinding((ConstraintLayout) rootView, fragmentBaseButton,
          videoView);
    }
    // Reached only by a break out of the labeled block, with id naming the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
