/*
 * Binds the fragment_player layout, whose FrameLayout root holds an NvsLiveWindowExt found by the
 * id live_window. bind takes flRoot straight from the root rather than by lookup, so flRoot and
 * getRoot return the same FrameLayout object.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NvsLiveWindowExt liveWindow;

  private FragmentPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NvsLiveWindowExt liveWindow) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.liveWindow = liveWindow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is added to parent through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // No id is checked for flRoot; the cast alone requires the root to be a FrameLayout.
      // live_window is the only view that can be reported missing.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.live_window;
      NvsLiveWindowExt liveWindow = (NvsLiveWindowExt) rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as flRoot.
      return new FragmentPlayerBinding((FrameLayout) rootView, flRoot, liveWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
