/*
 * Gives typed access to eight children of the item_cloud_video_bean FrameLayout: two
 * ImageFilterViews, a LinearLayout, a RelativeLayout and four text views. inflate inflates the
 * layout unattached, adds it to the parent only if attachToRoot is set, and passes the root to
 * bind. bind resolves every child by ID in field order and returns a binding only when all eight
 * are found; otherwise it throws naming the first missing ID.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCloudVideoBeanBinding implements ViewBinding {

  /**
   * Returned by getRoot; assigned from the view given to bind, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageFilterView ivCover;

  public final ImageFilterView ivDownloadStatus;

  public final LinearLayout llTime;

  public final RelativeLayout rlTop;

  public final TextView testProgress;

  public final TextView tvDuration;

  public final TextView tvName;

  public final TextView tvSelectedNum;

  private ItemCloudVideoBeanBinding(FrameLayout frameLayout, ImageFilterView ivCover,
      ImageFilterView ivDownloadStatus, LinearLayout llTime, RelativeLayout rlTop,
      TextView testProgress, TextView tvDuration, TextView tvName, TextView tvSelectedNum) {
    this.rootView = frameLayout;
    this.ivCover = ivCover;
    this.ivDownloadStatus = ivDownloadStatus;
    this.llTime = llTime;
    this.rlTop = rlTop;
    this.testProgress = testProgress;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSelectedNum = tvSelectedNum;
  }

  public static ItemCloudVideoBeanBinding bind(View view) {
    int id;
    // Each lookup sets id first; a null result breaks out of the block with id still naming the
    // view that failed.
    missingId:
    {
      id = R.id.iv_cover;
      ImageFilterView ivCover = view.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageFilterView ivDownloadStatus = view.findViewById(id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = view.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = view.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.test_progress;
      TextView testProgress = view.findViewById(id);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = view.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = view.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = view.findViewById(id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      return new ItemCloudVideoBeanBinding((FrameLayout) view, ivCover, ivDownloadStatus, llTime,
          rlTop, testProgress, tvDuration, tvName, tvSelectedNum);
    }
    // For example, if iv_cover and iv_download_status are found but ll_time is not, the message
    // carries the resource name for R.id.ll_time.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemCloudVideoBeanBinding inflate(LayoutInflater layoutInflater) {
    // No parent is given, so nothing is attached and root layout parameters are not generated from
    // a parent.
    return inflate(layoutInflater, null, false);
  }

  public static ItemCloudVideoBeanBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToRoot) {
    // attachToRoot is not forwarded to the inflater; the view is added by hand, so a true flag
    // needs a non-null viewGroup.
    View view = layoutInflater.inflate(R.layout.item_cloud_video_bean, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
