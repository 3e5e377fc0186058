/*
 * Wraps the fragment_cover_text_style_text layout: a LinearLayout root with an MYMultiColorView
 * and a SeekBarTextView. inflate inflates the layout and passes the root to bind. bind looks up
 * both children and builds the binding only when both exist; otherwise it throws for the first one
 * missing.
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

public final class FragmentCoverTextStyleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MYMultiColorView multiColorView;

  @NonNull
  public final SeekBarTextView sbOpacity;

  /**
   * Private, so the non-null guarantee of the two child fields rests on bind's checks.
   */
  private FragmentCoverTextStyleTextBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCoverTextStyleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverTextStyleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; addView then attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cover_text_style_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverTextStyleTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // multi_color_view is checked before sb_opacity, so when both are absent the exception names
      // multi_color_view.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCoverTextStyleTextBinding((LinearLayout) rootView, multiColorView,
          sbOpacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
