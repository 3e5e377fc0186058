/*
 * Binds the fragment_single_clip1 layout, a FrameLayout root with an NvsLiveWindow under the id
 * liveWindow, to a holder with that single public field. inflate creates the tree and delegates to
 * bind, which throws a NullPointerException naming liveWindow when the lookup returns null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meicam.sdk.NvsLiveWindow;
import com.sdk.business.R;

public final class FragmentSingleClip1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NvsLiveWindow liveWindow;

  private FragmentSingleClip1Binding(@NonNull FrameLayout rootView,
      @NonNull NvsLiveWindow liveWindow) {
    this.rootView = rootView;
    this.liveWindow = liveWindow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleClip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleClip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only. The root is attached by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_clip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleClip1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.liveWindow;
      NvsLiveWindow liveWindow = (NvsLiveWindow) rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a FrameLayout, even
      // when liveWindow was found.
      return new FragmentSingleClip1Binding((FrameLayout) rootView, liveWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
