/*
 * Binds the two child views of the activity_video_screen_cutting layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind; bind looks up edit_cutting_menu_view
 * and then edit_preview_view. It either constructs the binding or throws a NullPointerException
 * naming the first one it cannot find.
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

import com.pelnedex.business.view.CuttingMenuView;
import com.sdk.business.R;

public final class ActivityVideoScreenCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CuttingMenuView editCuttingMenuView;

  @NonNull
  public final RelativeLayout editPreviewView;

  /**
   * Only bind calls this constructor, and only once both views have been found.
   */
  private ActivityVideoScreenCuttingBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityVideoScreenCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoScreenCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent still supplies the root's layout params.
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_screen_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoScreenCuttingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A lookup that returns null breaks here with its ID left in id. Falling through to the return
    // means both views exist.
    missingId: {
      id = R.id.edit_cutting_menu_view;
      // The generic result is cast to CuttingMenuView; a view of another class under this ID
      // throws ClassCastException here.
      CuttingMenuView editCuttingMenuView = rootView.findViewById(id);
      if (editCuttingMenuView == null) {
        break missingId;
      }

      id = R.id.edit_preview_view;
      RelativeLayout editPreviewView = rootView.findViewById(id);
      if (editPreviewView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the tree is rooted in
      // another ViewGroup.
      return new ActivityVideoScreenCuttingBinding((ConstraintLayout) rootView, editCuttingMenuView,
          editPreviewView);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
