/*
 * Inflates the caption background-style layout and exposes its LinearLayout root, two
 * SeekBarTextView controls, a clear ImageView and a MYMultiColorView as typed fields. Callers
 * either call inflate, which builds the view tree and then delegates to bind, or call bind on a
 * tree they already have. bind checks the four children in a fixed order and builds the binding
 * only when all are present.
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

public final class AftFragmentCaptionStyleBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBarTextView backgroundSbCorner;

  @NonNull
  public final SeekBarTextView backgroundSbOpacity;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final MYMultiColorView multiColorView;

  private AftFragmentCaptionStyleBackgroundBinding(@NonNull LinearLayout rootView,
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
  public static AftFragmentCaptionStyleBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentCaptionStyleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false and the attach is done by addView below, so the root can be
    // bound either way. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.aft_fragment_caption_style_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentCaptionStyleBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first null ends the block, and the thrown
      // NullPointerException names that id through getResourceName. For example, a missing
      // iv_clear is reported even if multi_color_view is also absent.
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
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
        break missingId;
      }

      return new AftFragmentCaptionStyleBackgroundBinding((LinearLayout) rootView,
          backgroundSbCorner, backgroundSbOpacity, ivClear, multiColorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
