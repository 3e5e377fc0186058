/*
 * Binds the fragment_preview_video layout: a RelativeLayout root holding an NvsLiveWindow with id
 * liveWindow and a RelativeLayout with id player_layout. inflate builds the tree, and bind checks
 * both lookups in that order. It returns a holder of the three views, or throws with the name of
 * the first one missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meicam.sdk.NvsLiveWindow;
import com.sdk.business.R;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final RelativeLayout playerLayout;

  private FragmentPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull NvsLiveWindow liveWindow, @NonNull RelativeLayout playerLayout) {
    this.rootView = rootView;
    this.liveWindow = liveWindow;
    this.playerLayout = playerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the root is returned. It is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.liveWindow;
      NvsLiveWindow liveWindow = (NvsLiveWindow) rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = (RelativeLayout) rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      // The root is cast separately from the player_layout lookup. Both must be RelativeLayouts
      // for bind to succeed, or a ClassCastException is thrown.
      return new FragmentPreviewVideoBinding((RelativeLayout) rootView, liveWindow, playerLayout);
    }
    // If liveWindow is found but player_layout is not, id is R.id.player_layout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
