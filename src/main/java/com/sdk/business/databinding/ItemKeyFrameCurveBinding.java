/*
 * Builds typed access to the item_key_frame_curve layout: a FrameLayout root holding two
 * ImageViews, icon and mask, found by ID. inflate creates the tree and passes it to bind, which
 * returns a binding only when both children exist and otherwise throws, naming the missing one.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemKeyFrameCurveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mask;

  private ItemKeyFrameCurveBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView mask) {
    this.rootView = rootView;
    this.icon = icon;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyFrameCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyFrameCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params with attach forced off; adding happens on the next
    // step when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_key_frame_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyFrameCurveBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // icon is searched before mask, and id keeps the last ID tried. If icon is missing, the error
    // names icon and mask is never searched; if only mask is missing, it names mask.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once both children are found, so a root of another
      // type fails here with ClassCastException.
      return new ItemKeyFrameCurveBinding((FrameLayout) rootView, icon, mask);
    }
    // getResourceName gives the ID's readable resource name, so the NullPointerException
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
