/*
 * Wraps the editor_timeline_span_layout tree, whose RelativeLayout root holds one required child
 * RelativeLayout, rl_container, found by id. Inflation goes through bind, which throws if that
 * child is absent and otherwise stores the root and the child in final fields.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class EditorTimelineSpanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  private EditorTimelineSpanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorTimelineSpanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorTimelineSpanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when a parent is given, so the returned view is this layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.editor_timeline_span_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorTimelineSpanLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.rl_container;
    RelativeLayout rlContainer = rootView.findViewById(id);
    // With only one required view no labelled block is needed; the check throws at once with the
    // resource name of rl_container.
    if (rlContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a RelativeLayout.
    return new EditorTimelineSpanLayoutBinding((RelativeLayout) rootView, rlContainer);
  }
}
