/*
 * Binds the repalce_stivkers_layout_loading layout, which exposes no children: only its
 * ConstraintLayout root is kept. inflate creates the root and optionally adds it to a parent, and
 * bind only checks the root and casts it.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * A view binding for the root view {@link ConstraintLayout}.
 */
public final class RepalceStivkersLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RepalceStivkersLayoutLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepalceStivkersLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepalceStivkersLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root can be returned even without a parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.repalce_stivkers_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepalceStivkersLayoutLoadingBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null test is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new RepalceStivkersLayoutLoadingBinding((ConstraintLayout) rootView);
  }
}
