/*
 * Holds the two required children of activity_asset_download, a RelativeLayout and a
 * CustomTitleBar, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * checks spaceLayout, then title_bar, and throws naming the first one absent. The root is cast to
 * LinearLayout only after both are found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomTitleBar;
import com.sdk.business.R;

public final class ActivityAssetDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityAssetDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout spaceLayout, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.spaceLayout = spaceLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_asset_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetDownloadBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, id still holds that view's ID when control leaves this block, e.g.
    // title_bar when only spaceLayout exists.
    missingId: {
      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = rootView.findViewById(id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAssetDownloadBinding((LinearLayout) rootView, spaceLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
