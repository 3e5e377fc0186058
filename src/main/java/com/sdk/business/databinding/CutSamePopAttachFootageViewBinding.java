/*
 * Gives typed access to the views of the cut_same_pop_attach_footage_view layout: one check box,
 * three radio buttons and a radio group. Either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. The inflate methods end in bind, which looks
 * up each child by ID and fails fast if any is absent. The returned object only holds references
 * to views that still live in the inflated hierarchy.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutSamePopAttachFootageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbApplyAll;

  @NonNull
  public final RadioButton rbFootageImage;

  @NonNull
  public final RadioButton rbFootageUnlimited;

  @NonNull
  public final RadioButton rbFootageVideo;

  /**
   * Filled from a findViewById result assigned to RadioGroup, so a view of another class under
   * this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final RadioGroup rlFootageContainer;

  private CutSamePopAttachFootageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbApplyAll, @NonNull RadioButton rbFootageImage,
      @NonNull RadioButton rbFootageUnlimited, @NonNull RadioButton rbFootageVideo,
      @NonNull RadioGroup rlFootageContainer) {
    this.rootView = rootView;
    this.cbApplyAll = cbApplyAll;
    this.rbFootageImage = rbFootageImage;
    this.rbFootageUnlimited = rbFootageUnlimited;
    this.rbFootageVideo = rbFootageVideo;
    this.rlFootageContainer = rlFootageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutSamePopAttachFootageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself when attachToParent is true; parent must be non-null in that case or addView
   * throws.
   */
  @NonNull
  public static CutSamePopAttachFootageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_same_pop_attach_footage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutSamePopAttachFootageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out on the first missing
    // view leaves id pointing at exactly that view; with rb_footage_image absent, the message
    // names rb_footage_image.
    missingId: {
      id = R.id.cb_apply_all;
      CheckBox cbApplyAll = rootView.findViewById(id);
      if (cbApplyAll == null) {
        break missingId;
      }

      id = R.id.rb_footage_image;
      RadioButton rbFootageImage = rootView.findViewById(id);
      if (rbFootageImage == null) {
        break missingId;
      }

      id = R.id.rb_footage_unlimited;
      RadioButton rbFootageUnlimited = rootView.findViewById(id);
      if (rbFootageUnlimited == null) {
        break missingId;
      }

      id = R.id.rb_footage_video;
      RadioButton rbFootageVideo = rootView.findViewById(id);
      if (rbFootageVideo == null) {
        break missingId;
      }

      id = R.id.rl_footage_container;
      RadioGroup rlFootageContainer = rootView.findViewById(id);
      if (rlFootageContainer == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new CutSamePopAttachFootageViewBinding((RelativeLayout) rootView, cbApplyAll,
          rbFootageImage, rbFootageUnlimited, rbFootageVideo, rlFootageContainer);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
