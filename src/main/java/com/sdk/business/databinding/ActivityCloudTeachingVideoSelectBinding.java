/*
 * Gives typed access to the views of the layout activity_cloud_teaching_video_select. Either
 * inflate overload inflates that layout and hands its top view to bind. bind looks up 24 required
 * child views by id in a fixed order and, only if every one is found, passes them with the root to
 * the private constructor. The resulting object holds those views in public final fields and the
 * root behind getRoot, so callers read views from fields instead of searching the tree again. A
 * missing view stops binding with a NullPointerException naming the first absent id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdk.business.R;

public final class ActivityCloudTeachingVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final RelativeLayout ibFilterBand;

  @NonNull
  public final RelativeLayout ibFilterSearchByFilterName;

  @NonNull
  public final RelativeLayout ibFilterSeries;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivCreateTimeline;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final ImageView ivNoPic;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llSelectFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBandSelect;

  @NonNull
  public final TextView tvCreateTimeline;

  @NonNull
  public final TextView tvFilterTips;

  @NonNull
  public final EditText tvSearchByFilterName;

  @NonNull
  public final TextView tvSeriesSelect;

  @NonNull
  public final TextView tvSumTips;

  /**
   * Only reached from bind after every lookup returned a non-null view, so each field is set once
   * here and never holds null.
   */
  private ActivityCloudTeachingVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView bottomLine, @NonNull RelativeLayout ibFilterBand,
      @NonNull RelativeLayout ibFilterSearchByFilterName, @NonNull RelativeLayout ibFilterSeries,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ImageView ivCreateTimeline,
      @NonNull ImageView ivNoNetwork, @NonNull ImageView ivNoPic, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchClose, @NonNull ImageView line,
      @NonNull LinearLayout llSelectFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvVideoList, @NonNull TextView title,
      @NonNull TextView tvBandSelect, @NonNull TextView tvCreateTimeline,
      @NonNull TextView tvFilterTips, @NonNull EditText tvSearchByFilterName,
      @NonNull TextView tvSeriesSelect, @NonNull TextView tvSumTips) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLine = bottomLine;
    this.ibFilterBand = ibFilterBand;
    this.ibFilterSearchByFilterName = ibFilterSearchByFilterName;
    this.ibFilterSeries = ibFilterSeries;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivCreateTimeline = ivCreateTimeline;
    this.ivNoNetwork = ivNoNetwork;
    this.ivNoPic = ivNoPic;
    this.ivSearch = ivSearch;
    this.ivSearchClose = ivSearchClose;
    this.line = line;
    this.llSelectFilter = llSelectFilter;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rvVideoList = rvVideoList;
    this.title = title;
    this.tvBandSelect = tvBandSelect;
    this.tvCreateTimeline = tvCreateTimeline;
    this.tvFilterTips = tvFilterTips;
    this.tvSearchByFilterName = tvSearchByFilterName;
    this.tvSeriesSelect = tvSeriesSelect;
    this.tvSumTips = tvSumTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudTeachingVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the top view
    // carries none until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudTeachingVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own top view rather than
    // parent. The parent is still passed so the top view gets layout params that match it.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cloud_teaching_video_select, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, addView throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudTeachingVideoSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants and returns the first match. Its
      // generic result is cast to the declared type at this assignment, so a view with this id but
      // of another class throws ClassCastException instead of taking the break.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      ImageView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ib_filter_band;
      RelativeLayout ibFilterBand = rootView.findViewById(id);
      if (ibFilterBand == null) {
        break missingId;
      }

      id = R.id.ib_filter_search_by_filter_name;
      RelativeLayout ibFilterSearchByFilterName = rootView.findViewById(id);
      if (ibFilterSearchByFilterName == null) {
        break missingId;
      }

      id = R.id.ib_filter_series;
      RelativeLayout ibFilterSeries = rootView.findViewById(id);
      if (ibFilterSeries == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_create_timeline;
      ImageView ivCreateTimeline = rootView.findViewById(id);
      if (ivCreateTimeline == null) {
        break missingId;
      }

      id = R.id.iv_no_network;
      ImageView ivNoNetwork = rootView.findViewById(id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      id = R.id.iv_no_pic;
      ImageView ivNoPic = rootView.findViewById(id);
      if (ivNoPic == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView ivSearchClose = rootView.findViewById(id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_select_filter;
      LinearLayout llSelectFilter = rootView.findViewById(id);
      if (llSelectFilter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Typed as SmartRefreshLayout, so the element with id refresh_layout must be of that class
      // or a subclass.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_band_select;
      TextView tvBandSelect = rootView.findViewById(id);
      if (tvBandSelect == null) {
        break missingId;
      }

      id = R.id.tv_create_timeline;
      TextView tvCreateTimeline = rootView.findViewById(id);
      if (tvCreateTimeline == null) {
        break missingId;
      }

      id = R.id.tvFilterTips;
      TextView tvFilterTips = rootView.findViewById(id);
      if (tvFilterTips == null) {
        break missingId;
      }

      id = R.id.tv_search_by_filter_name;
      EditText tvSearchByFilterName = rootView.findViewById(id);
      if (tvSearchByFilterName == null) {
        break missingId;
      }

      id = R.id.tv_series_select;
      TextView tvSeriesSelect = rootView.findViewById(id);
      if (tvSeriesSelect == null) {
        break missingId;
      }

      id = R.id.tvSumTips;
      TextView tvSumTips = rootView.findViewById(id);
      if (tvSumTips == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast requires the top view to be a
      // ConstraintLayout; any other root class throws ClassCastException here, after every child
      // lookup has passed.
      return new ActivityCloudTeachingVideoSelectBinding((ConstraintLayout) rootView, back,
          bottomLine, ibFilterBand, ibFilterSearchByFilterName, ibFilterSeries, ivArrow, ivArrow2,
          ivCreateTimeline, ivNoNetwork, ivNoPic, ivSearch, ivSearchClose, line, llSelectFilter,
          refreshLayout, rlBottom, rvVideoList, title, tvBandSelect, tvCreateTimeline,
          tvFilterTips, tvSearchByFilterName, tvSeriesSelect, tvSumTips);
    }
    // Turns the numeric id left by the break into its full resource name. For example, if every
    // view but tv_series_select is found, the checks before it pass and the break leaves id at
    // that id. The message then ends with the name ending in id/tv_series_select, and tvSumTips is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
