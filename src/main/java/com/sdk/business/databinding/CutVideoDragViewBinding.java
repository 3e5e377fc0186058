/*
 * Gives typed access to the cut_video_drag_view layout: two drag points, two shade areas, a
 * selection container and two text views. inflate loads the layout and hands the root to bind,
 * which resolves each child by ID in declaration order. The root LinearLayout is exposed twice, as
 * getRoot and as rlDragRoot. A missing child ends binding with a NullPointerException naming that
 * child.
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

public final class CutVideoDragViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 左边拖拽点
   */
  @NonNull
  public final View dragLeft;

  /**
   * 右边拖拽点
   */
  @NonNull
  public final View dragRight;

  /**
   * Not looked up by ID; bind fills it with the root itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout rlDragRoot;

  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * 阴影区域
   */
  @NonNull
  public final View shadowLeft;

  /**
   * 阴影区域
   */
  @NonNull
  public final View shadowRight;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvSelectDuration;

  private CutVideoDragViewBinding(@NonNull LinearLayout rootView, @NonNull View dragLeft,
      @NonNull View dragRight, @NonNull LinearLayout rlDragRoot, @NonNull RelativeLayout rlSelect,
      @NonNull View shadowLeft, @NonNull View shadowRight, @NonNull TextView tvPlaySpeed,
      @NonNull TextView tvSelectDuration) {
    this.rootView = rootView;
    this.dragLeft = dragLeft;
    this.dragRight = dragRight;
    this.rlDragRoot = rlDragRoot;
    this.rlSelect = rlSelect;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvSelectDuration = tvSelectDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutVideoDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then calls addView only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static CutVideoDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_video_drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutVideoDragViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies the first child that
    // returned null, for example shadow_right if everything before it was found.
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

      // The root stands in for rlDragRoot, so no ID check is needed here and id keeps the previous
      // lookup's value.
      LinearLayout rlDragRoot = (LinearLayout) rootView;

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      View shadowLeft = rootView.findViewById(id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      View shadowRight = rootView.findViewById(id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_select_duration;
      TextView tvSelectDuration = rootView.findViewById(id);
      if (tvSelectDuration == null) {
        break missingId;
      }

      return new CutVideoDragViewBinding((LinearLayout) rootView, dragLeft, dragRight, rlDragRoot,
          rlSelect, shadowLeft, shadowRight, tvPlaySpeed, tvSelectDuration);
    }
    // Converts the numeric ID to a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
