/*
 * Binds the cut_pop_top_progress layout, a FrameLayout holding a ContentLoadingProgressBar and a
 * tip label. inflate builds the tree, and bind finds both children by ID before calling the
 * private constructor.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutPopTopProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvTip;

  private CutPopTopProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutPopTopProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutPopTopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_pop_top_progress, parent, false);
    // Needs a non-null parent when the flag is true, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutPopTopProgressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // progress_bar is checked first, so if both views are absent the message names progress_bar.
    missingId: {
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException here.
      return new CutPopTopProgressBinding((FrameLayout) rootView, progressBar, tvTip);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
