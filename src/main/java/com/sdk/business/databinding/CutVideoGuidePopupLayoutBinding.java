/*
 * Wraps the cut_video_guide_popup_layout layout, whose root is itself a CutVideoGuideView. bind
 * does no child lookups. It casts the root and exposes it both as getRoot and as guideView.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.cut_video.CutVideoGuideView;
import com.sdk.business.R;

public final class CutVideoGuidePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final CutVideoGuideView rootView;

  @NonNull
  public final CutVideoGuideView guideView;

  private CutVideoGuidePopupLayoutBinding(@NonNull CutVideoGuideView rootView,
      @NonNull CutVideoGuideView guideView) {
    this.rootView = rootView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public CutVideoGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static CutVideoGuidePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutVideoGuidePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_video_guide_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutVideoGuidePopupLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there is no findViewById call that would otherwise
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // guideView is the root itself, so both fields refer to one view, and a root of another class
    // throws ClassCastException.
    CutVideoGuideView guideView = (CutVideoGuideView) rootView;

    return new CutVideoGuidePopupLayoutBinding((CutVideoGuideView) rootView, guideView);
  }
}
