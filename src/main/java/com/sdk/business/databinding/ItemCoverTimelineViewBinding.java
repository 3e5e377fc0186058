/*
 * Gives typed access to the item_cover_timeline_view layout: a RelativeLayout root holding two
 * image views. Both inflate overloads end in bind, which needs both image views to be present and
 * fails on the first one missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCoverTimelineViewBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView innerView;

  public final ImageView rectView;

  private ItemCoverTimelineViewBinding(RelativeLayout relativeLayout, ImageView innerView,
      ImageView rectView) {
    this.rootView = relativeLayout;
    this.innerView = innerView;
    this.rectView = rectView;
  }

  public static ItemCoverTimelineViewBinding bind(View view) {
    int id;
    missingId:
    {
      // inner_view is checked before rect_view, so when both are absent the exception names
      // inner_view.
      id = R.id.inner_view;
      ImageView innerView = view.findViewById(id);
      if (innerView == null) {
        break missingId;
      }

      id = R.id.rect_view;
      ImageView rectView = view.findViewById(id);
      if (rectView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type throws ClassCastException.
      return new ItemCoverTimelineViewBinding((RelativeLayout) view, innerView, rectView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemCoverTimelineViewBinding inflate(LayoutInflater layoutInflater) {
    // With a null parent nothing is attached and the root's layout parameters are not generated
    // from a parent.
    return inflate(layoutInflater, null, false);
  }

  public static ItemCoverTimelineViewBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.item_cover_timeline_view, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
