/*
 * Inflates the caption text-style layout and exposes its LinearLayout root, a MYMultiColorView and
 * a SeekBarTextView as typed fields, resolving both children in bind before the private
 * constructor runs.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYMultiColorView;
import com.pelnedex.business.view.SeekBarTextView;
import com.sdk.business.R;

public final class AftFragmentCaptionStyleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MYMultiColorView multiColorView;

  @NonNull
  public final SeekBarTextView sbOpacity;

  private AftFragmentCaptionStyleTextBinding(@NonNull LinearLayout rootView,
      @NonNull MYMultiColorView multiColorView, @NonNull SeekBarTextView sbOpacity) {
    this.rootView = rootView;
    this.multiColorView = multiColorView;
    this.sbOpacity = sbOpacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftFragmentCaptionStyleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentCaptionStyleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams. Attaching happens below, so the returned view
    // is the inflated root in both cases.
    View root = inflater.inflate(R.layout.aft_fragment_caption_style_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentCaptionStyleTextBinding bind(@NonNull View rootView) {
    int id;
    // multi_color_view is checked first, so when both children are missing the exception names it.
    // A failed lookup leaves id on the id that was not found.
    missingId: {
      id = R.id.multi_color_view;
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
        break missingId;
      }

      id = R.id.sb_opacity;
      SeekBarTextView sbOpacity = rootView.findViewById(id);
      if (sbOpacity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new AftFragmentCaptionStyleTextBinding((LinearLayout) rootView, multiColorView,
          sbOpacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
