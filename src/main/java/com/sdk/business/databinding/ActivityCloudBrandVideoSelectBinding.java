/*
 * Turns the activity_cloud_brand_video_select layout into a set of typed view references. inflate
 * builds the view tree from the layout and hands its root to bind. bind also accepts a tree built
 * elsewhere; it looks up 29 views by id under that root and passes them to the private
 * constructor, which stores them in final public fields. The first id that finds no view ends
 * binding with a NullPointerException naming it, so a returned binding always has every field set.
 * Callers then reach the views through the fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdk.business.R;

/**
 * Every field is final and written once, so a binding stays tied to the single view tree it was
 * built from; binding another tree needs a new instance from bind or inflate.
 */
public final class ActivityCloudBrandVideoSelectBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, the class bind casts the root to; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final RelativeLayout ibFilterBand;

  @NonNull
  public final RelativeLayout ibFilterSearchByFilterName;

  @NonNull
  public final RelativeLayout ibFilterSearchByFilterTag;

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
  public final ImageView ivSearchCloseTag;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llSelectFilter;

  /**
   * The view with id refresh_layout must be a SmartRefreshLayout or a subclass; otherwise the
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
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
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterTips;

  /**
   * Typed EditText, unlike the TextView fields that share the tv prefix, so the
   * tv_search_by_filter_name view must be an EditText for bind to succeed; the same holds for
   * tvSearchByFilterTag below.
   */
  @NonNull
  public final EditText tvSearchByFilterName;

  @NonNull
  public final EditText tvSearchByFilterTag;

  @NonNull
  public final TextView tvSeriesSelect;

  @NonNull
  public final TextView tvSumTips;

  /**
   * Private, so the only way to get an instance is bind, which calls this after every lookup has
   * returned non-null. Arguments are matched by position, so adding a view means keeping this list
   * and the call in bind in the same order.
   */
  private ActivityCloudBrandVideoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView bottomLine, @NonNull RelativeLayout ibFilterBand,
      @NonNull RelativeLayout ibFilterSearchByFilterName,
      @NonNull RelativeLayout ibFilterSearchByFilterTag, @NonNull RelativeLayout ibFilterSeries,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ImageView ivCreateTimeline,
      @NonNull ImageView ivNoNetwork, @NonNull ImageView ivNoPic, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchClose, @NonNull ImageView ivSearchCloseTag,
      @NonNull ImageView ivSearchTag, @NonNull ImageView line,
      @NonNull LinearLayout llSelectFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvVideoList, @NonNull TextView title,
      @NonNull TextView tvBandSelect, @NonNull TextView tvCreateTimeline, @NonNull TextView tvFilter,
      @NonNull TextView tvFilterTips, @NonNull EditText tvSearchByFilterName,
      @NonNull EditText tvSearchByFilterTag, @NonNull TextView tvSeriesSelect,
      @NonNull TextView tvSumTips) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLine = bottomLine;
    this.ibFilterBand = ibFilterBand;
    this.ibFilterSearchByFilterName = ibFilterSearchByFilterName;
    this.ibFilterSearchByFilterTag = ibFilterSearchByFilterTag;
    this.ibFilterSeries = ibFilterSeries;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivCreateTimeline = ivCreateTimeline;
    this.ivNoNetwork = ivNoNetwork;
    this.ivNoPic = ivNoPic;
    this.ivSearch = ivSearch;
    this.ivSearchClose = ivSearchClose;
    this.ivSearchCloseTag = ivSearchCloseTag;
    this.ivSearchTag = ivSearchTag;
    this.line = line;
    this.llSelectFilter = llSelectFilter;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rvVideoList = rvVideoList;
    this.title = title;
    this.tvBandSelect = tvBandSelect;
    this.tvCreateTimeline = tvCreateTimeline;
    this.tvFilter = tvFilter;
    this.tvFilterTips = tvFilterTips;
    this.tvSearchByFilterName = tvSearchByFilterName;
    this.tvSearchByFilterTag = tvSearchByFilterTag;
    this.tvSeriesSelect = tvSeriesSelect;
    this.tvSumTips = tvSumTips;
  }

  /**
   * Returns the view given to bind, which after inflate is the root just inflated from the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes that need a parent's LayoutParams are not
   * applied, and the root is attached nowhere.
   */
  @NonNull
  public static ActivityCloudBrandVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudBrandVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; a non-null
    // parent still supplies the root's LayoutParams, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_cloud_brand_video_select, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so every id must lie inside that subtree.
   * Lookups run in the fixed order below, so when several views are missing only the earliest is
   * reported, e.g. back ahead of title.
   */
  @NonNull
  public static ActivityCloudBrandVideoSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The label gives all failed lookups one exit: break skips the constructor call and falls
    // through to the exception, while full success returns from inside the block.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // A break here leaves id holding R.id.bottom_line; with back found and bottom_line missing,
      // the message names bottom_line.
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

      id = R.id.ib_filter_search_by_filter_tag;
      RelativeLayout ibFilterSearchByFilterTag = rootView.findViewById(id);
      if (ibFilterSearchByFilterTag == null) {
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

      id = R.id.iv_search_close_tag;
      ImageView ivSearchCloseTag = rootView.findViewById(id);
      if (ivSearchCloseTag == null) {
        break missingId;
      }

      id = R.id.ivSearchTag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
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

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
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

      id = R.id.tv_search_by_filter_tag;
      EditText tvSearchByFilterTag = rootView.findViewById(id);
      if (tvSearchByFilterTag == null) {
        break missingId;
      }

      id = R.id.tv_series_select;
      TextView tvSeriesSelect = rootView.findViewById(id);
      if (tvSeriesSelect == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 29 views were found.
      id = R.id.tvSumTips;
      TextView tvSumTips = rootView.findViewById(id);
      if (tvSumTips == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a RelativeLayout; a tree whose root is another class
      // passes every lookup and then fails here with ClassCastException.
      return new ActivityCloudBrandVideoSelectBinding((RelativeLayout) rootView, back, bottomLine,
          ibFilterBand, ibFilterSearchByFilterName, ibFilterSearchByFilterTag, ibFilterSeries,
          ivArrow, ivArrow2, ivCreateTimeline, ivNoNetwork, ivNoPic, ivSearch, ivSearchClose,
          ivSearchCloseTag, ivSearchTag, line, llSelectFilter, refreshLayout, rlBottom, rvVideoList,
          title, tvBandSelect, tvCreateTimeline, tvFilter, tvFilterTips, tvSearchByFilterName,
          tvSearchByFilterTag, tvSeriesSelect, tvSumTips);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows the name
    // used in the layout rather than an integer. The String missingId does not clash with the
    // block label, since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
