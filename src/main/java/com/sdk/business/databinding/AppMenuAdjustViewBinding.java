/*
 * Gathers the ten views of layout app_menu_adjust_view, including a seek bar, a RecyclerView,
 * several TextViews and confirm controls, into typed final fields. inflate writes the layout's
 * children into the caller's parent and binds against that parent, so the parent also serves as
 * the root that getRoot returns. bind requires all ten ids. It checks them in alphabetical field
 * order and throws on the first absent one. Only after all ten are found does it call the private
 * constructor, so a binding never holds a null field.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYSeekBarView;
import com.sdk.business.R;

public final class AppMenuAdjustViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final View resetLeftLine;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final MYSeekBarView viewSeekBar;

  @NonNull
  public final RecyclerView widthConfirmMenuRecycleView;

  /**
   * The arguments follow the order of the fields. Adding a view means changing the fields, this
   * signature, the lookups in bind and the call at the end of bind together.
   */
  private AppMenuAdjustViewBinding(@NonNull View rootView, @NonNull FrameLayout flConfirm,
      @NonNull ImageView ivApplyAll, @NonNull ImageView ivConfirm, @NonNull View resetLeftLine,
      @NonNull RelativeLayout rlTopView, @NonNull TextView tvApplyAll, @NonNull TextView tvContent,
      @NonNull TextView tvReset, @NonNull MYSeekBarView viewSeekBar,
      @NonNull RecyclerView widthConfirmMenuRecycleView) {
    this.rootView = rootView;
    this.flConfirm = flConfirm;
    this.ivApplyAll = ivApplyAll;
    this.ivConfirm = ivConfirm;
    this.resetLeftLine = resetLeftLine;
    this.rlTopView = rlTopView;
    this.tvApplyAll = tvApplyAll;
    this.tvContent = tvContent;
    this.tvReset = tvReset;
    this.viewSeekBar = viewSeekBar;
    this.widthConfirmMenuRecycleView = widthConfirmMenuRecycleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMenuAdjustViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately. There is no
    // option to inflate without attaching.
    inflater.inflate(R.layout.app_menu_adjust_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AppMenuAdjustViewBinding bind(@NonNull View rootView) {
    int id;
    // With ten sequential checks, the reported id is always the first absent one in this order.
    // For example, if both tv_reset and view_seek_bar are missing, only tv_reset is named.
    missingId: {
      id = R.id.fl_confirm;
      FrameLayout flConfirm = rootView.findViewById(id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_apply_all;
      ImageView ivApplyAll = rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.reset_left_line;
      View resetLeftLine = rootView.findViewById(id);
      if (resetLeftLine == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = rootView.findViewById(id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.tv_apply_all;
      TextView tvApplyAll = rootView.findViewById(id);
      if (tvApplyAll == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_seek_bar;
      MYSeekBarView viewSeekBar = rootView.findViewById(id);
      if (viewSeekBar == null) {
        break missingId;
      }

      id = R.id.width_confirm_menu_recycleView;
      RecyclerView widthConfirmMenuRecycleView = rootView.findViewById(id);
      if (widthConfirmMenuRecycleView == null) {
        break missingId;
      }

      return new AppMenuAdjustViewBinding(rootView, flConfirm, ivApplyAll, ivConfirm, resetLeftLine,
          rlTopView, tvApplyAll, tvContent, tvReset, viewSeekBar, widthConfirmMenuRecycleView);
    }
    // The failing id is turned into its resource name for the message. The exception is raised
    // only after the constructor call has been skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
