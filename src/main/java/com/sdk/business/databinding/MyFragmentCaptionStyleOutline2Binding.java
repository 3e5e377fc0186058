/*
 * Binds the my_fragment_caption_style_outline2 layout: a clear-color icon, a MYMultiColorView and
 * two outline SeekBarTextViews under a LinearLayout root. inflate hands the new root to bind. bind
 * looks up the four ids in order and returns an instance once all are found. Otherwise bind throws
 * an exception naming the first id not found.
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
 * The view types come from com.pelnedex.business.view. The clear button uses id iv_clear_color, not the
 * iv_clear id that the background bindings look up.
 */
public final class MyFragmentCaptionStyleOutline2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from iv_clear_color. A layout that names its clear icon iv_clear fails binding at this
   * first lookup.
   */
  @NonNull
  public final ImageView ivClearColor;

  /**
   * Bound from multi_color_view, the same id the two background bindings use, and of the same
   * com.pelnedex.business.view class.
   */
  @NonNull
  public final MYMultiColorView multiColorView;

  @NonNull
  public final SeekBarTextView outlineSbOpacity;

  @NonNull
  public final SeekBarTextView outlineSbWidth;

  private MyFragmentCaptionStyleOutline2Binding(@NonNull LinearLayout rootView,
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
  public static MyFragmentCaptionStyleOutline2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentCaptionStyleOutline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params. Attaching is separate, and with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.my_fragment_caption_style_outline2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentCaptionStyleOutline2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing iv_clear_color is reported before any other absent id.
      id = R.id.iv_clear_color;
      ImageView ivClearColor = rootView.findViewById(id);
      if (ivClearColor == null) {
        break missingId;
      }

      id = R.id.multi_color_view;
      // The assignment casts to com.pelnedex's MYMultiColorView. A view of another class with this id
      // throws ClassCastException before the null check.
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
        break missingId;
      }

      // The outline seek bars use outline_sb_opacity and outline_sb_width, distinct from the seek
      // bar ids in the background bindings.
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

      // The root is cast to LinearLayout only after all four children are found.
      return new MyFragmentCaptionStyleOutline2Binding((LinearLayout) rootView, ivClearColor,
          multiColorView, outlineSbOpacity, outlineSbWidth);
    }
    // id still holds the id whose lookup returned null, for example outline_sb_width when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
