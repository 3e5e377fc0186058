/*
 * Maps the activity_cloud_material_search layout onto ten typed view fields under a LinearLayout
 * root. inflate builds the tree and calls bind. bind looks up each id under the root in a fixed
 * order and builds the instance only when all ten are found; otherwise it throws a
 * NullPointerException naming the first absent id. The binding holds the views for its lifetime,
 * and getRoot gives back the root.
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

public final class ActivityCloudMaterialSearchBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout liConfirm;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * Reached only from bind after all ten lookups succeed, so none of these parameters is null at
   * the call.
   */
  private ActivityCloudMaterialSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView ivBack, @NonNull ImageView ivExpand,
      @NonNull LinearLayout liConfirm, @NonNull RecyclerView recyclerViewBottom,
      @NonNull RecyclerView recyclerViewTop, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvCount, @NonNull TextView tvReset, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.liConfirm = liConfirm;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewTop = recyclerViewTop;
    this.rlSearch = rlSearch;
    this.tvCount = tvCount;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root gets no parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the returned view is the layout root and
    // not the parent; the parent, when given, only shapes the root's LayoutParams here.
    View root = inflater.inflate(R.layout.activity_cloud_material_search, parent, false);
    // A true attachToParent with a null parent fails at addView, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudMaterialSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break from any check lands after this block with id holding the failed id; e.g. with icon
    // and iv_back found but ivExpand missing, the exception names ivExpand.
    missingId: {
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

      id = R.id.ivExpand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.li_confirm;
      LinearLayout liConfirm = rootView.findViewById(id);
      if (liConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerViewBottom;
      RecyclerView recyclerViewBottom = rootView.findViewById(id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewTop;
      RecyclerView recyclerViewTop = rootView.findViewById(id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, even when every lookup has passed.
      return new ActivityCloudMaterialSearchBinding((LinearLayout) rootView, icon, ivBack,
          ivExpand, liConfirm, recyclerViewBottom, recyclerViewTop, rlSearch, tvCount, tvReset,
          tvSure);
    }
    // Turns the numeric id into its resource name for the message, e.g. one ending in id/tv_sure
    // if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
