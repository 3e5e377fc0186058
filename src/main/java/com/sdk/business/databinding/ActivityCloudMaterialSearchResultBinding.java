/*
 * Connects the activity_cloud_material_search_result layout to nine typed view fields held under a
 * LinearLayout root. inflate creates the tree and forwards its root to bind, which checks each id
 * in order and constructs the binding only when every view exists. Otherwise bind throws a
 * NullPointerException naming the first missing id. That throw is the only other way out of bind,
 * so callers never receive a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivityCloudMaterialSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout liTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Parameters arrive in the same order as the constructor call in bind. Because they are matched
   * by position, two TextView arguments swapped there would still compile and bind the wrong
   * views.
   */
  private ActivityCloudMaterialSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView ivBack, @NonNull LinearLayout liTop,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvCount, @NonNull TextView tvEmpty, @NonNull TextView tvFilter,
      @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivBack = ivBack;
    this.liTop = liTop;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvFilter = tvFilter;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudMaterialSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudMaterialSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching, if asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_material_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudMaterialSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order fixes which id is reported; with icon and iv_back present and both li_top
      // and tv_keyword missing, the exception names li_top.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.li_top;
      LinearLayout liTop = rootView.findViewById(id);
      if (liTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to pass.
      return new ActivityCloudMaterialSearchResultBinding((LinearLayout) rootView, icon, ivBack,
          liTop, recyclerView, rlSearch, tvCount, tvEmpty, tvFilter, tvKeyword);
    }
    // getResourceName turns the id into its full resource name, so the message reads e.g.
    // …:id/tv_keyword instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
