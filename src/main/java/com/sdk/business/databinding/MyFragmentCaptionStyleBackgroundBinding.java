/*
 * Binds the my_fragment_caption_style_background layout: a clear icon, a MYMultiColorView and two
 * SeekBarTextViews under a LinearLayout root. inflate passes the new root to bind, which looks up
 * the four ids in order. bind returns an instance when all four are present, and otherwise throws
 * an exception naming the first absent id. The custom view types come from
 * com.pelnedex.business.view through the imports.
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
 * The view types come from com.galrarel.meishe.myvideo.view, not the package used by
 * MyFragmentCaptionStyleBackground2Binding. The layout must declare these exact classes.
 */
public final class MyFragmentCaptionStyleBackgroundBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is the same object that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  /**
   * Resolves through the import to com.pelnedex.business.view.MYMultiColorView, the same class
   * used by the background2 and outline2 bindings.
   */
  @NonNull
  public final MYMultiColorView multiColorView;

  /**
   * Bound from the id sb_opacity, not the background_sb_opacity id used by
   * MyFragmentCaptionStyleBackground2Binding.
   */
  @NonNull
  public final SeekBarTextView sbOpacity;

  @NonNull
  public final SeekBarTextView sbWidth;

  private MyFragmentCaptionStyleBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear, @NonNull MYMultiColorView multiColorView,
      @NonNull SeekBarTextView sbOpacity, @NonNull SeekBarTextView sbWidth) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.multiColorView = multiColorView;
    this.sbOpacity = sbOpacity;
    this.sbWidth = sbWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentCaptionStyleBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentCaptionStyleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params. The root is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_fragment_caption_style_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentCaptionStyleBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_clear is checked first, so a layout without it is reported as missing iv_clear even if
      // the later views are also absent.
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // The MYMultiColorView type in this method is the com.pelnedex.business.view import.
      id = R.id.multi_color_view;
      // The assignment casts to the com.galrarel MYMultiColorView. A same-named class from another
      // package under this id throws ClassCastException.
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
        break missingId;
      }

      id = R.id.sb_opacity;
      SeekBarTextView sbOpacity = rootView.findViewById(id);
      if (sbOpacity == null) {
        break missingId;
      }

      id = R.id.sb_width;
      SeekBarTextView sbWidth = rootView.findViewById(id);
      if (sbWidth == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all four children are found.
      return new MyFragmentCaptionStyleBackgroundBinding((LinearLayout) rootView, ivClear,
          multiColorView, sbOpacity, sbWidth);
    }
    // id holds whichever of the four ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
