/*
 * Binds the my_fragment_combined_subtitle_layout layout: a RelativeLayout, a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout root. inflate builds the tree, and bind resolves the
 * three children by ID in order. bind returns a holder of final fields only when all three are
 * present and throws otherwise.
 */
package com.sdk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdk.business.R;

public final class MyFragmentCombinedSubtitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved from refresh_layout; the lookup's implicit cast needs the view with that ID to be a
   * SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MyFragmentCombinedSubtitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loading, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentCombinedSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentCombinedSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built for the root; attaching happens in
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_fragment_combined_subtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentCombinedSubtitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the missing view; with loading absent,
    // neither recyclerView nor refresh_layout is looked up.
    missingId: {
      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MyFragmentCombinedSubtitleLayoutBinding((ConstraintLayout) rootView, loading,
          recyclerView, refreshLayout);
    }
    // Runs only after a break; getResourceName maps id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
