/*
 * Wraps the inflated R.layout.activity_clip_cutting hierarchy, exposing its ConstraintLayout root
 * and two child views as non-null fields. Both inflate overloads end in bind, which follows the
 * same lookup-then-construct path and fails with a NullPointerException naming the first id not
 * found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.myvideo.view.CuttingMenuView;
import com.sdk.business.R;

/**
 * Instances exist only through bind, so both public fields are always set.
 */
public final class ActivityClipCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CuttingMenuView editCuttingMenuView;

  @NonNull
  public final RelativeLayout editPreviewView;

  private ActivityClipCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CuttingMenuView editCuttingMenuView, @NonNull RelativeLayout editPreviewView) {
    this.rootView = rootView;
    this.editCuttingMenuView = editCuttingMenuView;
    this.editPreviewView = editPreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_clip_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipCuttingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // This id is looked up first, so if both ids are missing the error names
      // edit_cutting_menu_view.
      id = R.id.edit_cutting_menu_view;
      CuttingMenuView editCuttingMenuView = (CuttingMenuView) rootView.findViewById(id);
      if (editCuttingMenuView == null) {
        break missingId;
      }

      id = R.id.edit_preview_view;
      RelativeLayout editPreviewView = (RelativeLayout) rootView.findViewById(id);
      if (editPreviewView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityClipCuttingBinding((ConstraintLayout) rootView, editCuttingMenuView,
          editPreviewView);
    }
    // Reached only when a break has left id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
