/*
 * Binds the views of the cut_layout_edit_bottom_resolution layout. inflate builds the tree and
 * passes its root to bind. bind finds the back image, the CustomCompileParamView, the confirm
 * button and two text labels by ID, then hands them to the private constructor. A missing view
 * stops binding with an exception that names it.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomCompileParamView;
import com.sdk.business.R;

public final class CutLayoutEditBottomResolutionBinding implements ViewBinding {
  /**
   * Exposed through getRoot, narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cutDialogResolutionBack;

  @NonNull
  public final CustomCompileParamView cutDialogResolutionParamView;

  @NonNull
  public final Button cutDialogResolutionSure;

  @NonNull
  public final TextView cutDialogResolutionTextSize;

  @NonNull
  public final TextView cutDialogResolutionTextTip1;

  /**
   * Private; bind is the only way in, so all five child references are already known to be
   * non-null.
   */
  private CutLayoutEditBottomResolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutDialogResolutionBack,
      @NonNull CustomCompileParamView cutDialogResolutionParamView,
      @NonNull Button cutDialogResolutionSure, @NonNull TextView cutDialogResolutionTextSize,
      @NonNull TextView cutDialogResolutionTextTip1) {
    this.rootView = rootView;
    this.cutDialogResolutionBack = cutDialogResolutionBack;
    this.cutDialogResolutionParamView = cutDialogResolutionParamView;
    this.cutDialogResolutionSure = cutDialogResolutionSure;
    this.cutDialogResolutionTextSize = cutDialogResolutionTextSize;
    this.cutDialogResolutionTextTip1 = cutDialogResolutionTextTip1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutLayoutEditBottomResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutLayoutEditBottomResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's LayoutParams for that
    // parent while keeping the root itself as what bind sees.
    View root = inflater.inflate(R.layout.cut_layout_edit_bottom_resolution, parent, false);
    // A true flag with a null parent fails here, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutLayoutEditBottomResolutionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // id is updated before every lookup, so a break leaves the ID of the first absent view. Views
    // after it in this order are not checked.
    missingId: {
      id = R.id.cut_dialog_resolution_back;
      ImageView cutDialogResolutionBack = rootView.findViewById(id);
      if (cutDialogResolutionBack == null) {
        break missingId;
      }

      // The found view must really be a CustomCompileParamView; a view of another class under this
      // ID fails the assignment with ClassCastException rather than breaking out.
      id = R.id.cut_dialog_resolution_param_view;
      CustomCompileParamView cutDialogResolutionParamView = rootView.findViewById(id);
      if (cutDialogResolutionParamView == null) {
        break missingId;
      }

      id = R.id.cut_dialog_resolution_sure;
      Button cutDialogResolutionSure = rootView.findViewById(id);
      if (cutDialogResolutionSure == null) {
        break missingId;
      }

      id = R.id.cut_dialog_resolution_text_size;
      TextView cutDialogResolutionTextSize = rootView.findViewById(id);
      if (cutDialogResolutionTextSize == null) {
        break missingId;
      }

      id = R.id.cut_dialog_resolution_text_tip1;
      TextView cutDialogResolutionTextTip1 = rootView.findViewById(id);
      if (cutDialogResolutionTextTip1 == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException.
      return new CutLayoutEditBottomResolutionBinding((RelativeLayout) rootView,
          cutDialogResolutionBack, cutDialogResolutionParamView, cutDialogResolutionSure,
          cutDialogResolutionTextSize, cutDialogResolutionTextTip1);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
