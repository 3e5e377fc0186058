/*
 * Binds the views of the aft_item_video_editor_image_filter layout, which has a LinearLayout root,
 * to typed final fields. inflate builds the tree, and bind searches seven child ids in a fixed
 * order. It returns the binding only if all are present and otherwise throws with the name of the
 * first absent one. Each field is final and set once in the private constructor.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AftItemVideoEditorImageFilterBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it gets to LinearLayout, so the layout root must
   * be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageFilterView ivFilter;

  @NonNull
  public final ImageFilterView ivSelect;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvName;

  private AftItemVideoEditorImageFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageFilterView ivCover,
      @NonNull ImageFilterView ivFilter, @NonNull ImageFilterView ivSelect,
      @NonNull RelativeLayout rlFilter, @NonNull TextView tvFilter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivCover = ivCover;
    this.ivFilter = ivFilter;
    this.ivSelect = ivSelect;
    this.rlFilter = rlFilter;
    this.tvFilter = tvFilter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftItemVideoEditorImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftItemVideoEditorImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. The view is not
    // attached at this step.
    View root = inflater.inflate(R.layout.aft_item_video_editor_image_filter, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftItemVideoEditorImageFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The sequence is fl, ivCover, ivFilter, ivSelect, rlFilter, tvFilter, tvName. If, for
    // example, ivSelect is absent, id equals R.id.ivSelect at the break and the remaining three
    // are not searched.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = (FrameLayout) rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // A view found under one of these ids but of another class throws ClassCastException at the
      // cast, not the missing-view message.
      ImageFilterView ivCover = (ImageFilterView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageFilterView ivFilter = (ImageFilterView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageFilterView ivSelect = (ImageFilterView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = (RelativeLayout) rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached once all seven searches found a view.
      return new AftItemVideoEditorImageFilterBinding((LinearLayout) rootView, fl, ivCover,
          ivFilter, ivSelect, rlFilter, tvFilter, tvName);
    }
    // Turns the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
