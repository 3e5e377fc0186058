/*
 * Holds typed references to the views of the fragment_asset_type_grid layout: a RelativeLayout
 * root with a pull-to-refresh/push-to-load wrapper, a RecyclerView and a hint TextView. Either
 * inflate overload leads to bind, or bind can be called on a root that is already inflated. bind
 * looks up each child by id and throws if any one is absent, so a returned binding always has
 * every field set.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.PullToRefreshAndPushToLoadView;
import com.sdk.business.R;

public final class FragmentAssetTypeGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshAndPushToLoadView ptlRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  private FragmentAssetTypeGridBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshAndPushToLoadView ptlRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ptlRecyclerView = ptlRecyclerView;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetTypeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetTypeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is then added by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_asset_type_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetTypeGridBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so after a break it names the first missing view. For
    // example, if only tv_hint is absent, the message ends with the resource name of tv_hint.
    missingId: {
      id = R.id.ptl_recyclerView;
      PullToRefreshAndPushToLoadView ptlRecyclerView = rootView.findViewById(id);
      if (ptlRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentAssetTypeGridBinding((RelativeLayout) rootView, ptlRecyclerView,
          recyclerView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
