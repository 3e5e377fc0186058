/*
 * Gives typed access to nine children of a FrameLayout item layout: two ImageFilterViews, a
 * LinearLayout, a RelativeLayout and five text views. Either inflate overload inflates the layout
 * without attaching it, optionally adds it to the parent, then hands the root to bind. bind looks
 * up the children one by one and either returns a binding holding all nine or throws naming the
 * first missing ID.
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

public final class ItemCloudBrandVideoBeanBinding implements ViewBinding {

    /**
     * Same view returned by getRoot; it is set from the view passed to bind after a cast to
     * FrameLayout, which throws ClassCastException for another root type.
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

    public final TextView tvSeries;

    private ItemCloudBrandVideoBeanBinding(FrameLayout rootView1, ImageFilterView ivCover, ImageFilterView ivDownloadStatus, LinearLayout llTime, RelativeLayout rlTop, TextView testProgress, TextView tvDuration, TextView tvName, TextView tvSelectedNum, TextView tvSeries) {
        this.rootView = rootView1;
        this.ivCover = ivCover;
        this.ivDownloadStatus = ivDownloadStatus;
        this.llTime = llTime;
        this.rlTop = rlTop;
        this.testProgress = testProgress;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSelectedNum = tvSelectedNum;
        this.tvSeries = tvSeries;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCloudBrandVideoBeanBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout parameters are not
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemCloudBrandVideoBeanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from it without
        // adding the view; the add happens below, so a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_cloud_brand_video_bean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloudBrandVideoBeanBinding bind(View rootView) {
        int id;
        // Lookups run in the order of the fields; when several children are missing, only the
        // first in this order is reported, since the block is left at its first null.
        missingId:
        {
            id = R.id.iv_cover;
            ImageFilterView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_download_status;
            ImageFilterView ivDownloadStatus = rootView.findViewById(id);
            if (ivDownloadStatus == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.test_progress;
            TextView testProgress = rootView.findViewById(id);
            if (testProgress == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_selected_num;
            TextView tvSelectedNum = rootView.findViewById(id);
            if (tvSelectedNum == null) {
                break missingId;
            }

            id = R.id.tv_series;
            TextView tvSeries = rootView.findViewById(id);
            if (tvSeries == null) {
                break missingId;
            }

            return new ItemCloudBrandVideoBeanBinding((FrameLayout) rootView, ivCover,
                    ivDownloadStatus, llTime, rlTop, testProgress, tvDuration, tvName, tvSelectedNum,
                    tvSeries);
        }
        // Only reached through a break; id is the ID that returned null, e.g. R.id.tv_series if
        // all eight earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
