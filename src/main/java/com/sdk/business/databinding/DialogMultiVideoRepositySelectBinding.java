/*
 * Wraps the inflated dialog_multi_video_reposity_select layout in a holder whose final fields
 * point at its root and ten child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which is the only caller of the private constructor. bind
 * resolves every child by id and fails with the resource name of the first id it cannot find. The
 * root must be a RelativeLayout, and itemMain is that same root object, not a separate child.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Every field is final and assigned once, so a binding stays tied to the view tree it was built
 * from; a new tree needs a new binding.
 */
public final class DialogMultiVideoRepositySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llSelectCloudBrandVideo;

  @NonNull
  public final LinearLayout llSelectCloudVideo;

  @NonNull
  public final LinearLayout llSelectLocalVideo;

  @NonNull
  public final TextView tvSelectCloudBrandVideo;

  @NonNull
  public final TextView tvSelectCloudVideo;

  @NonNull
  public final TextView tvSelectLocalVideo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogMultiVideoRepositySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemMain, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llSelectCloudBrandVideo,
      @NonNull LinearLayout llSelectCloudVideo, @NonNull LinearLayout llSelectLocalVideo,
      @NonNull TextView tvSelectCloudBrandVideo, @NonNull TextView tvSelectCloudVideo,
      @NonNull TextView tvSelectLocalVideo, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemMain = itemMain;
    this.ivCancel = ivCancel;
    this.llCenter = llCenter;
    this.llSelectCloudBrandVideo = llSelectCloudBrandVideo;
    this.llSelectCloudVideo = llSelectCloudVideo;
    this.llSelectLocalVideo = llSelectLocalVideo;
    this.tvSelectCloudBrandVideo = tvSelectCloudBrandVideo;
    this.tvSelectCloudVideo = tvSelectCloudVideo;
    this.tvSelectLocalVideo = tvSelectLocalVideo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiVideoRepositySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiVideoRepositySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // the parent without adding the view, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.dialog_multi_video_reposity_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiVideoRepositySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Casts the root itself, so a root that is not a RelativeLayout throws ClassCastException
      // here before any lookup runs.
      RelativeLayout itemMain = (RelativeLayout) rootView;

      // Lookups run in this order, and id is set before each one, so if both iv_cancel and
      // tv_title were absent the error would name iv_cancel.
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_select_cloud_brand_video;
      LinearLayout llSelectCloudBrandVideo = rootView.findViewById(id);
      if (llSelectCloudBrandVideo == null) {
        break missingId;
      }

      id = R.id.ll_select_cloud_video;
      LinearLayout llSelectCloudVideo = rootView.findViewById(id);
      if (llSelectCloudVideo == null) {
        break missingId;
      }

      id = R.id.ll_select_local_video;
      LinearLayout llSelectLocalVideo = rootView.findViewById(id);
      if (llSelectLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_select_cloud_brand_video;
      TextView tvSelectCloudBrandVideo = rootView.findViewById(id);
      if (tvSelectCloudBrandVideo == null) {
        break missingId;
      }

      id = R.id.tv_select_cloud_video;
      TextView tvSelectCloudVideo = rootView.findViewById(id);
      if (tvSelectCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_select_local_video;
      TextView tvSelectLocalVideo = rootView.findViewById(id);
      if (tvSelectLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root cast repeats the one already done
      // for itemMain.
      return new DialogMultiVideoRepositySelectBinding((RelativeLayout) rootView, itemMain,
          ivCancel, llCenter, llSelectCloudBrandVideo, llSelectCloudVideo, llSelectLocalVideo,
          tvSelectCloudBrandVideo, tvSelectCloudVideo, tvSelectLocalVideo, tvTips, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
