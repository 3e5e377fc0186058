/*
 * Inflates the caption outline-style layout and exposes its LinearLayout root, a clear-color
 * ImageView, a MYMultiColorView and two SeekBarTextViews as typed fields. inflate builds the tree
 * and calls bind, which verifies all four children before the private constructor runs.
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

public final class AftFragmentCaptionStyleOutlineBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout. bind casts the root to this type, so a
   * different root class fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearColor;

  @NonNull
  public final MYMultiColorView multiColorView;

  @NonNull
  public final SeekBarTextView outlineSbOpacity;

  @NonNull
  public final SeekBarTextView outlineSbWidth;

  private AftFragmentCaptionStyleOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClearColor, @NonNull MYMultiColorView multiColorView,
      @NonNull SeekBarTextView outlineSbOpacity, @NonNull SeekBarTextView outlineSbWidth) {
    this.rootView = rootView;
    this.ivClearColor = ivClearColor;
    this.multiColorView = multiColorView;
    this.outlineSbOpacity = outlineSbOpacity;
    this.outlineSbWidth = outlineSbWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftFragmentCaptionStyleOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentCaptionStyleOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aft_fragment_caption_style_outline, parent, false);
    // Attaching is done here rather than by the inflater so the inflate call always returns the
    // new root. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentCaptionStyleOutlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in order, and the first null exits the labeled block, leaving id at
      // that lookup. For example, a missing outline_sb_opacity is reported even if
      // outline_sb_width is also absent.
      id = R.id.iv_clear_color;
      ImageView ivClearColor = rootView.findViewById(id);
      if (ivClearColor == null) {
        break missingId;
      }

      id = R.id.multi_color_view;
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
        break missingId;
      }

      id = R.id.outline_sb_opacity;
      SeekBarTextView outlineSbOpacity = rootView.findViewById(id);
      if (outlineSbOpacity == null) {
        break missingId;
      }

      id = R.id.outline_sb_width;
      SeekBarTextView outlineSbWidth = rootView.findViewById(id);
      if (outlineSbWidth == null) {
        break missingId;
      }

      return new AftFragmentCaptionStyleOutlineBinding((LinearLayout) rootView, ivClearColor,
          multiColorView, outlineSbOpacity, outlineSbWidth);
    }
    // getResourceName turns the int id into a readable package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
