/*
 * Binds the item_canvas_color layout, a FrameLayout root holding two plain View children, v_color
 * and v_selected_bg. inflate creates the tree, attaches it to the parent only on request and hands
 * it to bind. bind resolves both children by ID and fails with a named-ID exception if either one
 * is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCanvasColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vColor;

  @NonNull
  public final View vSelectedBg;

  private ItemCanvasColorBinding(@NonNull FrameLayout rootView, @NonNull View vColor,
      @NonNull View vSelectedBg) {
    this.rootView = rootView;
    this.vColor = vColor;
    this.vSelectedBg = vSelectedBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanvasColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanvasColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, which still receives
    // parent so the root gets matching layout params.
    View root = inflater.inflate(R.layout.item_canvas_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanvasColorBinding bind(@NonNull View rootView) {
    // id holds whichever ID was tried last, so when both children are missing the message reports
    // v_color, because it is checked first.
    int id;
    missingId: {
      id = R.id.v_color;
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      id = R.id.v_selected_bg;
      View vSelectedBg = rootView.findViewById(id);
      if (vSelectedBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, and any other root type fails here
      // with a ClassCastException.
      return new ItemCanvasColorBinding((FrameLayout) rootView, vColor, vSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
