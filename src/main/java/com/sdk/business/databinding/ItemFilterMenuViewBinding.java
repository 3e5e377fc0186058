/*
 * Builds typed access to the item_filter_menu_view layout: a FrameLayout root, three ImageViews
 * and one TextView, each found by ID below the root. The inflate overloads create the view tree
 * and hand it to bind. bind either returns a binding with every field set or throws, naming the
 * first view it failed to find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemFilterMenuViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final TextView name;

  private ItemFilterMenuViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivDownload, @NonNull ImageView ivSelectBg, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivDownload = ivDownload;
    this.ivSelectBg = ivSelectBg;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false lets the inflater use parent only for layout params; attachToParent
    // then decides whether parent.addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMenuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order icon, iv_download, iv_select_bg, name, and id always holds the last
    // one tried. So if icon and iv_download are found but iv_select_bg is not, the break leaves id
    // at iv_select_bg and name is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      ImageView ivSelectBg = rootView.findViewById(id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-FrameLayout root that
      // holds them throws ClassCastException here instead of the missing-view error.
      return new ItemFilterMenuViewBinding((FrameLayout) rootView, icon, ivDownload, ivSelectBg,
          name);
    }
    // The ID is turned into its resource name for the message, so the failure names the missing
    // view and no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
