/*
 * Binds the identify caption dialog layout: a ConstraintLayout root with a start Button, a close
 * ImageView, a ProgressBar, a RadioButton and a TextView. inflate creates the tree and hands it to
 * bind. bind checks the five ids in order and builds the binding only when all of them resolve, so
 * every public field is non-null once construction succeeds.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogIdentifyCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStartIdentify;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RadioButton rbClearCaption;

  @NonNull
  public final TextView tvClearCaption;

  /**
   * Reached only from bind, after each of the five views has been found.
   */
  private DialogIdentifyCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btStartIdentify, @NonNull ImageView ivClose, @NonNull ProgressBar pbProgress,
      @NonNull RadioButton rbClearCaption, @NonNull TextView tvClearCaption) {
    this.rootView = rootView;
    this.btStartIdentify = btStartIdentify;
    this.ivClose = ivClose;
    this.pbProgress = pbProgress;
    this.rbClearCaption = rbClearCaption;
    this.tvClearCaption = tvClearCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentifyCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentifyCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned instead of parent because attachToRoot is false; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_identify_caption, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentifyCaptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order is bt_start_identify, iv_close, pb_progress, rb_clear_caption,
    // tv_clear_caption. If pb_progress and tv_clear_caption were both absent, the exception would
    // name pb_progress.
    missingId: {
      id = R.id.bt_start_identify;
      Button btStartIdentify = rootView.findViewById(id);
      if (btStartIdentify == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rb_clear_caption;
      RadioButton rbClearCaption = rootView.findViewById(id);
      if (rbClearCaption == null) {
        break missingId;
      }

      id = R.id.tv_clear_caption;
      TextView tvClearCaption = rootView.findViewById(id);
      if (tvClearCaption == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new DialogIdentifyCaptionBinding((ConstraintLayout) rootView, btStartIdentify, ivClose,
          pbProgress, rbClearCaption, tvClearCaption);
    }
    // Converts the failing id into its resource name so the message can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
