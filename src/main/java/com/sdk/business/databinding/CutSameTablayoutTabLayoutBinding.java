/*
 * Gives typed access to the cut_same_tablayout_tab_layout views, an image and a title under a
 * LinearLayout root. The inflate methods load the layout and pass the root to bind, which resolves
 * both children by ID or throws a NullPointerException that names the first one missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutSameTablayoutTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cutEditorTabImg;

  @NonNull
  public final TextView cutEditorTabTitle;

  private CutSameTablayoutTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cutEditorTabImg, @NonNull TextView cutEditorTabTitle) {
    this.rootView = rootView;
    this.cutEditorTabImg = cutEditorTabImg;
    this.cutEditorTabTitle = cutEditorTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutSameTablayoutTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent, if given, only supplies layout params, and
   * attachToParent true requires a non-null parent because addView is then called on it.
   */
  @NonNull
  public static CutSameTablayoutTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_same_tablayout_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutSameTablayoutTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the error branch after the block
    // reports whichever of the two views was not found.
    missingId: {
      id = R.id.cut_editor_tab_img;
      ImageView cutEditorTabImg = rootView.findViewById(id);
      if (cutEditorTabImg == null) {
        break missingId;
      }

      id = R.id.cut_editor_tab_title;
      TextView cutEditorTabTitle = rootView.findViewById(id);
      if (cutEditorTabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new CutSameTablayoutTabLayoutBinding((LinearLayout) rootView, cutEditorTabImg,
          cutEditorTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
