/*
 * Collects the four child views of the ae_progress_dialog layout, an ImageView, a ProgressBar and
 * two TextViews, into one immutable binding rooted at a ConstraintLayout. Creation runs inflate,
 * then bind. bind checks each id and builds the instance only when all four are present; otherwise
 * it throws with the resource name of the first absent view.
 */
package com.lanrorex.aevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorex.aevideo.R;

public final class AeProgressDialogBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aeIvClose;

  @NonNull
  public final ProgressBar aeProgressBar;

  @NonNull
  public final TextView aeTvProgress;

  @NonNull
  public final TextView aeTvTip;

  private AeProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aeIvClose, @NonNull ProgressBar aeProgressBar,
      @NonNull TextView aeTvProgress, @NonNull TextView aeTvTip) {
    this.rootView = rootView;
    this.aeIvClose = aeIvClose;
    this.aeProgressBar = aeProgressBar;
    this.aeTvProgress = aeTvProgress;
    this.aeTvTip = aeTvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only lends layout params. A true attachToParent adds the root afterwards
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.ae_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run from ae_iv_close to ae_tv_tip; with ae_progress_bar and ae_tv_tip both absent,
      // the message names ae_progress_bar.
      id = R.id.ae_iv_close;
      ImageView aeIvClose = ViewBindings.findChildViewById(rootView, id);
      if (aeIvClose == null) {
        break missingId;
      }

      id = R.id.ae_progress_bar;
      ProgressBar aeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aeProgressBar == null) {
        break missingId;
      }

      id = R.id.ae_tv_progress;
      TextView aeTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (aeTvProgress == null) {
        break missingId;
      }

      id = R.id.ae_tv_tip;
      TextView aeTvTip = ViewBindings.findChildViewById(rootView, id);
      if (aeTvTip == null) {
        break missingId;
      }

      return new AeProgressDialogBinding((ConstraintLayout) rootView, aeIvClose, aeProgressBar,
          aeTvProgress, aeTvTip);
    }
    // getResourceName renders the stored id in package:type/entry form, and the failure is thrown
    // as a NullPointerException instead of a null being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
