/*
 * Inflates or wraps the item_add_recording_view layout, exposing its RelativeLayout root and one
 * AudioWaveView child. Both inflate overloads pass the new tree to bind. bind checks that the
 * child exists before building the binding, so a returned object never carries a null view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.AudioWaveView;
import com.sdk.business.R;

public final class ItemAddRecordingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioWaveView audioView;

  private ItemAddRecordingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioWaveView audioView) {
    this.rootView = rootView;
    this.audioView = audioView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRecordingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from any container. Because
    // attachToParent is false here, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_recording_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRecordingViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.audio_view;
      AudioWaveView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      return new ItemAddRecordingViewBinding((RelativeLayout) rootView, audioView);
    }
    // This line is reached only when the lookup broke out. id still holds R.id.audio_view, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
