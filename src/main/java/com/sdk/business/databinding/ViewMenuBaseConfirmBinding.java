/*
 * Binds the view_menu_base_confirm layout, a LinearLayout root with twelve required child views,
 * including a RelativeLayout, a FrameLayout, several TextViews, a seek bar and a RecyclerView. The
 * inflate overloads build the layout and pass it to bind. bind resolves each ID in turn and throws
 * on the first one absent. Only a fully resolved set of views reaches the private constructor, so
 * every public field is non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYSeekBarView;
import com.pelnedex.business.view.material.AssetsTypeTabView;
import com.sdk.business.R;

public final class ViewMenuBaseConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field of the same name in ViewMenuAdjustBinding is a RelativeLayout, but this one is a
   * FrameLayout, so code shared across both bindings cannot treat the two as one type.
   */
  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final AssetsTypeTabView ttvTabType;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSeekHints;

  @NonNull
  public final TextView tvSeekValue;

  @NonNull
  public final MYSeekBarView viewSeekBar;

  @NonNull
  public final RecyclerView widthConfirmMenuRecycleView;

  /**
   * Private: only bind calls it, once all twelve lookups have succeeded.
   */
  private ViewMenuBaseConfirmBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flConfirm,
      @NonNull ImageView ivConfirm, @NonNull View line, @NonNull RelativeLayout rlTopView,
      @NonNull AssetsTypeTabView ttvTabType, @NonNull TextView tvApplyAll,
      @NonNull TextView tvContent, @NonNull TextView tvHint, @NonNull TextView tvSeekHints,
      @NonNull TextView tvSeekValue, @NonNull MYSeekBarView viewSeekBar,
      @NonNull RecyclerView widthConfirmMenuRecycleView) {
    this.rootView = rootView;
    this.flConfirm = flConfirm;
    this.ivConfirm = ivConfirm;
    this.line = line;
    this.rlTopView = rlTopView;
    this.ttvTabType = ttvTabType;
    this.tvApplyAll = tvApplyAll;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvSeekHints = tvSeekHints;
    this.tvSeekValue = tvSeekValue;
    this.viewSeekBar = viewSeekBar;
    this.widthConfirmMenuRecycleView = widthConfirmMenuRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root. The parent, when
    // given, only supplies layout params, and the optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.view_menu_base_confirm, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBaseConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each records its ID in id first, so the labeled break exits
    // with id set to the first missing view; if tv_seek_hints is absent, the eight earlier lookups
    // succeed and the message names tv_seek_hints.
    missingId: {
      id = R.id.fl_confirm;
      FrameLayout flConfirm = rootView.findViewById(id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = rootView.findViewById(id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.ttv_tab_type;
      AssetsTypeTabView ttvTabType = rootView.findViewById(id);
      if (ttvTabType == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_seek_hints;
      TextView tvSeekHints = rootView.findViewById(id);
      if (tvSeekHints == null) {
        break missingId;
      }

      id = R.id.tv_seek_value;
      TextView tvSeekValue = rootView.findViewById(id);
      if (tvSeekValue == null) {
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

      return new ViewMenuBaseConfirmBinding((LinearLayout) rootView, flConfirm, ivConfirm, line,
          rlTopView, ttvTabType, tvApplyAll, tvContent, tvHint, tvSeekHints, tvSeekValue,
          viewSeekBar, widthConfirmMenuRecycleView);
    }
    // Reached only through a break, so id always holds the looked-up ID that returned null; its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
