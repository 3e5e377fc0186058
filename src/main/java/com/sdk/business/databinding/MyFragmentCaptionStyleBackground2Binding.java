/*
 * Binds the my_fragment_caption_style_background2 layout: two SeekBarTextViews, a clear icon and a
 * MYMultiColorView under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind checks the four ids in a fixed order and, once all are found, returns an instance holding
 * them. A missing id stops binding with an exception that names it. Both custom view types resolve
 * through the imports to com.pelnedex.business.view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYMultiColorView;
import com.pelnedex.business.view.SeekBarTextView;
import com.sdk.business.R;

/**
 * The view types come from com.pelnedex.business.view. MyFragmentCaptionStyleBackgroundBinding uses
 * same-named classes from another package, so one layout cannot be bound by the other's bind.
 */
public final class MyFragmentCaptionStyleBackground2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id background_sb_corner. The sibling background binding uses sb_width and
   * sb_opacity, so neither bind finds the other's seek bars by id.
   */
  @NonNull
  public final SeekBarTextView backgroundSbCorner;

  @NonNull
  public final SeekBarTextView backgroundSbOpacity;

  @NonNull
  public final ImageView ivClear;

  /**
   * Declared as com.pelnedex.business.view.MYMultiColorView. The view under multi_color_view must
   * be that class or a subclass.
   */
  @NonNull
  public final MYMultiColorView multiColorView;

  private MyFragmentCaptionStyleBackground2Binding(@NonNull LinearLayout rootView,
      @NonNull SeekBarTextView backgroundSbCorner, @NonNull SeekBarTextView backgroundSbOpacity,
      @NonNull ImageView ivClear, @NonNull MYMultiColorView multiColorView) {
    this.rootView = rootView;
    this.backgroundSbCorner = backgroundSbCorner;
    this.backgroundSbOpacity = backgroundSbOpacity;
    this.ivClear = ivClear;
    this.multiColorView = multiColorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentCaptionStyleBackground2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentCaptionStyleBackground2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that a non-null parent only provides layout params. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.my_fragment_caption_style_background2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentCaptionStyleBackground2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is corner, opacity, clear, color. For example, if only iv_clear is absent,
      // the first two are found, the break happens at iv_clear, and multi_color_view is not looked
      // up.
      id = R.id.background_sb_corner;
      SeekBarTextView backgroundSbCorner = rootView.findViewById(id);
      if (backgroundSbCorner == null) {
        break missingId;
      }

      id = R.id.background_sb_opacity;
      SeekBarTextView backgroundSbOpacity = rootView.findViewById(id);
      if (backgroundSbOpacity == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.multi_color_view;
      // A view of another class under multi_color_view throws ClassCastException here, before the
      // null check.
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new MyFragmentCaptionStyleBackground2Binding((LinearLayout) rootView,
          backgroundSbCorner, backgroundSbOpacity, ivClear, multiColorView);
    }
    // The full resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
