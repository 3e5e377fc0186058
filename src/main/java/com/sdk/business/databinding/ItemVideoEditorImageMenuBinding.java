/*
 * Gives typed access to the item_video_editor_image_menu layout: a LinearLayout root holding a
 * FrameLayout, an ImageFilterView cover and a name TextView. The inflate overloads build the view
 * tree and defer to bind. bind resolves the three children by ID and builds the instance, or fails
 * with a NullPointerException naming the first one absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemVideoEditorImageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvName;

  private ItemVideoEditorImageMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageFilterView ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEditorImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts detached without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEditorImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only shapes the LayoutParams; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_video_editor_image_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEditorImageMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run as fl, ivCover, tvName; id keeps the last one tried, so a break reports the
    // first that is missing.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageFilterView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemVideoEditorImageMenuBinding((LinearLayout) rootView, fl, ivCover, tvName);
    }
    // Turns the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
