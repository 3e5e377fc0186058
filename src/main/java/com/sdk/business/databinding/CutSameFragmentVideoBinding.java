/*
 * Binds the cut_same_fragment_video layout: an image button, an NvsLiveWindowExt view and a
 * RelativeLayout found under fragment_base_parent. inflate builds the tree, and bind looks up all
 * three by ID, null-checking each, before building the binding through the private constructor.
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

import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

public final class CutSameFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentBaseButton;

  /**
   * The view found under this ID must be an NvsLiveWindowExt; any other class fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final NvsLiveWindowExt fragmentBaseLiveWindow;

  /**
   * Found by ID, not taken from the root, so it is null-checked like the other children.
   */
  @NonNull
  public final RelativeLayout fragmentBaseParent;

  private CutSameFragmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentBaseButton, @NonNull NvsLiveWindowExt fragmentBaseLiveWindow,
      @NonNull RelativeLayout fragmentBaseParent) {
    this.rootView = rootView;
    this.fragmentBaseButton = fragmentBaseButton;
    this.fragmentBaseLiveWindow = fragmentBaseLiveWindow;
    this.fragmentBaseParent = fragmentBaseParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutSameFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutSameFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is deferred, so bind sees the
    // layout root.
    View root = inflater.inflate(R.layout.cut_same_fragment_video, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutSameFragmentVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // id is set before each search, so a break reports the first absent view in this order.
    missingId: {
      id = R.id.fragment_base_button;
      ImageView fragmentBaseButton = rootView.findViewById(id);
      if (fragmentBaseButton == null) {
        break missingId;
      }

      id = R.id.fragment_base_live_window;
      NvsLiveWindowExt fragmentBaseLiveWindow = rootView.findViewById(id);
      if (fragmentBaseLiveWindow == null) {
        break missingId;
      }

      id = R.id.fragment_base_parent;
      RelativeLayout fragmentBaseParent = rootView.findViewById(id);
      if (fragmentBaseParent == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or a ClassCastException is thrown.
      return new CutSameFragmentVideoBinding((RelativeLayout) rootView, fragmentBaseButton,
          fragmentBaseLiveWindow, fragmentBaseParent);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
