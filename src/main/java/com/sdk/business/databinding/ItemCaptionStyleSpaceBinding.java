/*
 * Binds the item_caption_style_space layout, a FrameLayout root with one TextView (tv_name) and
 * three plain Views (v_line_left, v_line_right, v_point). The inflate overloads create the tree,
 * attach it only when asked, and end in bind. bind checks all four IDs in a fixed order, so a
 * returned binding has every field non-null and a failure names the first absent view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCaptionStyleSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  @NonNull
  public final View vPoint;

  private ItemCaptionStyleSpaceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName,
      @NonNull View vLineLeft, @NonNull View vLineRight, @NonNull View vPoint) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptionStyleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptionStyleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached by the inflater, and the
    // addView that follows attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_caption_style_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptionStyleSpaceBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order tv_name, v_line_left, v_line_right, v_point. If only
    // v_point is missing, the first three lookups succeed and id ends as v_point when the break
    // happens.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line_left;
      View vLineLeft = rootView.findViewById(id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = rootView.findViewById(id);
      if (vLineRight == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with a
      // ClassCastException even when all four children are found.
      return new ItemCaptionStyleSpaceBinding((FrameLayout) rootView, tvName, vLineLeft, vLineRight,
          vPoint);
    }
    // getResourceName turns the failing int ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
