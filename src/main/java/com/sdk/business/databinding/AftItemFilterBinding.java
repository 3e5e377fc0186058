/*
 * Binds the views of the aft_item_filter layout to typed final fields. inflate creates the tree
 * from the layout and passes it to bind, which checks six child ids in order and builds the
 * binding only when every one is found. Unlike the children, clContainer is the root view itself,
 * so it and getRoot refer to the same ConstraintLayout.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AftItemFilterBinding implements ViewBinding {
  /**
   * Same object as clContainer, because bind uses the passed view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageFilterView ivDownloading;

  @NonNull
  public final ImageFilterView ivFilter;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProgress;

  private AftItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivDownload,
      @NonNull ImageFilterView ivDownloading, @NonNull ImageFilterView ivFilter,
      @NonNull RelativeLayout rlDownload, @NonNull TextView tvFilter,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivDownload = ivDownload;
    this.ivDownloading = ivDownloading;
    this.ivFilter = ivFilter;
    this.rlDownload = rlDownload;
    this.tvFilter = tvFilter;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not add the view, while the parent still
    // supplies layout params. The attach step follows explicitly.
    View root = inflater.inflate(R.layout.aft_item_filter, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftItemFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is updated just before each search, so on a break it names the first absent view in the
    // order listed here.
    missingId: {
      // Taken from the root without a lookup, so it has no id and can never trigger the
      // missing-view path. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any search.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivDownloading;
      ImageFilterView ivDownloading = (ImageFilterView) rootView.findViewById(id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageFilterView ivFilter = (ImageFilterView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rlDownload;
      RelativeLayout rlDownload = (RelativeLayout) rootView.findViewById(id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // All six searched views were found at this point.
      return new AftItemFilterBinding((ConstraintLayout) rootView, clContainer, ivDownload,
          ivDownloading, ivFilter, rlDownload, tvFilter, tvProgress);
    }
    // Converts the failing numeric id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
