/*
 * Gives typed access to the aft_activity_simple_main layout. Its ConstraintLayout root holds three
 * ImageViews, a RecyclerView, a FrameLayout and a nested ConstraintLayout. Layout inflation and
 * external binding both go through bind, which resolves all six children before it builds the
 * object. Because the constructor is private and each lookup is checked, a binding never holds a
 * null view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AftActivitySimpleMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeepEdit;

  @NonNull
  public final FrameLayout flTimeLinePlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightBtn;

  /**
   * Despite its name this field is a ConstraintLayout, not a Toolbar widget, so Toolbar methods
   * are not available on it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private AftActivitySimpleMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeepEdit, @NonNull FrameLayout flTimeLinePlay,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull ImageView rightBtn,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnDeepEdit = btnDeepEdit;
    this.flTimeLinePlay = flTimeLinePlay;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rightBtn = rightBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. When attachToParent is
    // true, the next step calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aft_activity_simple_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftActivitySimpleMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each R.id constant must match an id declared in the layout, whether it is written in snake
    // case, like btn_deep_edit, or camel case, like flTimeLinePlay. id keeps the last constant
    // tried, so a failed lookup reports that name.
    missingId: {
      id = R.id.btn_deep_edit;
      ImageView btnDeepEdit = rootView.findViewById(id);
      if (btnDeepEdit == null) {
        break missingId;
      }

      id = R.id.flTimeLinePlay;
      FrameLayout flTimeLinePlay = rootView.findViewById(id);
      if (flTimeLinePlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      ImageView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AftActivitySimpleMainBinding((ConstraintLayout) rootView, btnDeepEdit,
          flTimeLinePlay, ivBack, recyclerView, rightBtn, toolbar);
    }
    // The exception message carries the full resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
