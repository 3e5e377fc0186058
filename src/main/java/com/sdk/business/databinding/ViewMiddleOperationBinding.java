/*
 * Binds the view_middle_operation layout into a parent supplied by the caller instead of owning a
 * root of its own. The layout's views are inflated into that parent, and the parent itself becomes
 * the root. The binding holds six ImageViews, a RelativeLayout and a TextView found beneath the
 * parent. Unlike the other bindings here, there is no parent-less inflate and no cast of the root,
 * since the root is simply the given view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewMiddleOperationBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received; after inflate this is the parent
   * passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOperationCancel;

  @NonNull
  public final ImageView ivOperationKeyFrame;

  @NonNull
  public final ImageView ivOperationPlay;

  @NonNull
  public final ImageView ivOperationRecover;

  @NonNull
  public final ImageView ivOperationZoom;

  @NonNull
  public final ImageView ivSetKeyFrameCurve;

  @NonNull
  public final RelativeLayout rlOperationPlay;

  @NonNull
  public final TextView tvOperateTime;

  private ViewMiddleOperationBinding(@NonNull View rootView, @NonNull ImageView ivOperationCancel,
      @NonNull ImageView ivOperationKeyFrame, @NonNull ImageView ivOperationPlay,
      @NonNull ImageView ivOperationRecover, @NonNull ImageView ivOperationZoom,
      @NonNull ImageView ivSetKeyFrameCurve, @NonNull RelativeLayout rlOperationPlay,
      @NonNull TextView tvOperateTime) {
    this.rootView = rootView;
    this.ivOperationCancel = ivOperationCancel;
    this.ivOperationKeyFrame = ivOperationKeyFrame;
    this.ivOperationPlay = ivOperationPlay;
    this.ivOperationRecover = ivOperationRecover;
    this.ivOperationZoom = ivOperationZoom;
    this.ivSetKeyFrameCurve = ivSetKeyFrameCurve;
    this.rlOperationPlay = rlOperationPlay;
    this.tvOperateTime = tvOperateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the inflated views have nowhere else to go; the explicit check
   * turns a null argument into a NullPointerException with the message parent before any inflation
   * happens.
   */
  @NonNull
  public static ViewMiddleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent, and the return value, which is the parent, is not needed.
    inflater.inflate(R.layout.view_middle_operation, parent);
    // Binding searches the whole parent, so if the parent already holds a view with one of these
    // IDs, findViewById may return that view rather than the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewMiddleOperationBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order, and each is stored in id first; if iv_operation_play is
    // missing, the cancel and key-frame views are found and the message names iv_operation_play.
    missingId: {
      id = R.id.iv_operation_cancel;
      ImageView ivOperationCancel = rootView.findViewById(id);
      if (ivOperationCancel == null) {
        break missingId;
      }

      id = R.id.iv_operation_key_frame;
      ImageView ivOperationKeyFrame = rootView.findViewById(id);
      if (ivOperationKeyFrame == null) {
        break missingId;
      }

      id = R.id.iv_operation_play;
      ImageView ivOperationPlay = rootView.findViewById(id);
      if (ivOperationPlay == null) {
        break missingId;
      }

      id = R.id.iv_operation_recover;
      ImageView ivOperationRecover = rootView.findViewById(id);
      if (ivOperationRecover == null) {
        break missingId;
      }

      id = R.id.iv_operation_zoom;
      ImageView ivOperationZoom = rootView.findViewById(id);
      if (ivOperationZoom == null) {
        break missingId;
      }

      id = R.id.iv_set_key_frame_curve;
      ImageView ivSetKeyFrameCurve = rootView.findViewById(id);
      if (ivSetKeyFrameCurve == null) {
        break missingId;
      }

      id = R.id.rl_operation_play;
      RelativeLayout rlOperationPlay = rootView.findViewById(id);
      if (rlOperationPlay == null) {
        break missingId;
      }

      id = R.id.tv_operate_time;
      TextView tvOperateTime = rootView.findViewById(id);
      if (tvOperateTime == null) {
        break missingId;
      }

      return new ViewMiddleOperationBinding(rootView, ivOperationCancel, ivOperationKeyFrame,
          ivOperationPlay, ivOperationRecover, ivOperationZoom, ivSetKeyFrameCurve,
          rlOperationPlay, tvOperateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
