/*
 * Binds the views of the storyboard edit layout: a LinearLayout root containing a
 * ConstraintLayout, an ImageView, a ProgressBar, a RecyclerView and two TextViews. The inflate
 * overloads build the layout, optionally attach it, and pass its root to bind. bind looks up the
 * six views in field order and either returns a binding whose fields are all non-null or throws
 * naming the first ID it could not find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class LayoutStoryboardEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTemplateProgress;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTemplateTip;

  private LayoutStoryboardEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTemplateProgress, @NonNull ImageView ivConfirm,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContent,
      @NonNull TextView tvProgress, @NonNull TextView tvTemplateTip) {
    this.rootView = rootView;
    this.clTemplateProgress = clTemplateProgress;
    this.ivConfirm = ivConfirm;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.tvProgress = tvProgress;
    this.tvTemplateTip = tvTemplateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done through addView below, so the value
    // returned by inflate is always the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.layout_storyboard_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryboardEditBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID; for example, if
    // rv_content is absent, the first three lookups succeed and the error names rv_content.
    missingId: {
      id = R.id.cl_template_progress;
      ConstraintLayout clTemplateProgress = rootView.findViewById(id);
      if (clTemplateProgress == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_template_tip;
      TextView tvTemplateTip = rootView.findViewById(id);
      if (tvTemplateTip == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new LayoutStoryboardEditBinding((LinearLayout) rootView, clTemplateProgress, ivConfirm,
          progressBar, rvContent, tvProgress, tvTemplateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
