/*
 * Gives typed access to the cut_video_simple_drag_view layout: two drag points, two shade
 * containers, a selection container and a duration label. inflate loads the layout and passes the
 * root to bind, which resolves each child by ID. The root LinearLayout is reused as rlDragRoot. A
 * missing child ends binding with a NullPointerException naming it.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutVideoSimpleDragViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dragLeft;

  @NonNull
  public final View dragRight;

  @NonNull
  public final LinearLayout rlDragRoot;

  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * Typed as LinearLayout rather than plain View, so the shadow_left view in this layout must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout shadowLeft;

  @NonNull
  public final LinearLayout shadowRight;

  @NonNull
  public final TextView tvSelectDuration;

  private CutVideoSimpleDragViewBinding(@NonNull LinearLayout rootView, @NonNull View dragLeft,
      @NonNull View dragRight, @NonNull LinearLayout rlDragRoot, @NonNull RelativeLayout rlSelect,
      @NonNull LinearLayout shadowLeft, @NonNull LinearLayout shadowRight,
      @NonNull TextView tvSelectDuration) {
    this.rootView = rootView;
    this.dragLeft = dragLeft;
    this.dragRight = dragRight;
    this.rlDragRoot = rlDragRoot;
    this.rlSelect = rlSelect;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.tvSelectDuration = tvSelectDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutVideoSimpleDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with addView after
   * detached inflation.
   */
  @NonNull
  public static CutVideoSimpleDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_video_simple_drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutVideoSimpleDragViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before checking for null, so the error branch can name the exact
    // view that failed.
    missingId: {
      id = R.id.drag_left;
      View dragLeft = rootView.findViewById(id);
      if (dragLeft == null) {
        break missingId;
      }

      id = R.id.drag_right;
      View dragRight = rootView.findViewById(id);
      if (dragRight == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so rlDragRoot is the same object getRoot() returns
      // and can never be missing.
      LinearLayout rlDragRoot = (LinearLayout) rootView;

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      LinearLayout shadowLeft = rootView.findViewById(id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      LinearLayout shadowRight = rootView.findViewById(id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.tv_select_duration;
      TextView tvSelectDuration = rootView.findViewById(id);
      if (tvSelectDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CutVideoSimpleDragViewBinding((LinearLayout) rootView, dragLeft, dragRight,
          rlDragRoot, rlSelect, shadowLeft, shadowRight, tvSelectDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
