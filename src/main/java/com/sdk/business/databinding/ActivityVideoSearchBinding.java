/*
 * Binds the five child views of the activity_video_search layout, rooted at a ConstraintLayout.
 * inflate creates the tree and passes it to bind, which looks up et_filter, iv_clear, ll_search,
 * recyclerView and toolBar in that order. If all are present it builds the binding; otherwise it
 * throws a NullPointerException naming the first ID that was not found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;
import com.sdk.common.widget.LanroRexToolBar;

public final class ActivityVideoSearchBinding implements ViewBinding {
  /**
   * Top view of the layout, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LanroRexToolBar toolBar;

  /**
   * Private, and called only from bind after all five lookups have returned non-null.
   */
  private ActivityVideoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFilter, @NonNull ImageView ivClear, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull LanroRexToolBar toolBar) {
    this.rootView = rootView;
    this.etFilter = etFilter;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next lines do that instead. A given parent still shapes the
    // root's layout params. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional attach, so a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each null result breaks out with id still holding the missing ID. For example, if iv_clear
    // were absent, et_filter would pass and iv_clear's ID would reach the error path.
    missingId: {
      id = R.id.et_filter;
      EditText etFilter = rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The generic lookup is cast to LanroRexToolBar. A different view class with this ID throws
      // ClassCastException instead of being reported as missing.
      LanroRexToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when the bound tree has a different
      // root type.
      return new ActivityVideoSearchBinding((ConstraintLayout) rootView, etFilter, ivClear,
          llSearch, recyclerView, toolBar);
    }
    // Maps the numeric ID to its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
