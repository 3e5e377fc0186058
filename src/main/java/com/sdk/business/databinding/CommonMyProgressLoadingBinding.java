/*
 * Wraps the common_my_progress_loading layout, whose root view is itself a ProgressBar with no
 * child views to resolve. Inflation still goes through bind, but bind only checks for null and
 * casts.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CommonMyProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private CommonMyProgressLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMyProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMyProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_my_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMyProgressLoadingBinding bind(@NonNull View rootView) {
    // With no children there is no id lookup, so a null root is the only failure reported here, as
    // NullPointerException with message rootView; a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonMyProgressLoadingBinding((ProgressBar) rootView);
  }
}
