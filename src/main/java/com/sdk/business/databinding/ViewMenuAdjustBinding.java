/*
 * Holds direct references to the ten child views of the view_menu_adjust layout and to its
 * LinearLayout root, so callers avoid repeated findViewById lookups. Both inflate overloads create
 * the layout and hand it to bind. bind looks up every required ID in a fixed order and either
 * builds the binding or throws. Once constructed, every public field is final and non-null, so the
 * references stay fixed for the life of the object.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewMenuAdjustBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flConfirm;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final AssetsTypeTabView ttvTabType;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vLine;

  @NonNull
  public final MYSeekBarView viewSeekBar;

  @NonNull
  public final RecyclerView widthConfirmMenuRecycleView;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ViewMenuAdjustBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flConfirm,
      @NonNull ImageView ivConfirm, @NonNull AssetsTypeTabView ttvTabType,
      @NonNull TextView tvApplyAll, @NonNull TextView tvContent, @NonNull TextView tvHint,
      @NonNull TextView tvReset, @NonNull View vLine, @NonNull MYSeekBarView viewSeekBar,
      @NonNull RecyclerView widthConfirmMenuRecycleView) {
    this.rootView = rootView;
    this.flConfirm = flConfirm;
    this.ivConfirm = ivConfirm;
    this.ttvTabType = ttvTabType;
    this.tvApplyAll = tvApplyAll;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvReset = tvReset;
    this.vLine = vLine;
    this.viewSeekBar = viewSeekBar;
    this.widthConfirmMenuRecycleView = widthConfirmMenuRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container; this is the
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static ViewMenuAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so inflate returns the layout's own root
    // rather than the parent. The parent is used only to build the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_menu_adjust, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so on the first null result the break
    // leaves id naming the missing view; for example, if tv_hint is absent, fl_confirm through
    // tv_content are found and the exception reports tv_hint.
    missingId: {
      id = R.id.fl_confirm;
      RelativeLayout flConfirm = rootView.findViewById(id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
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

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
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

      return new ViewMenuAdjustBinding((LinearLayout) rootView, flConfirm, ivConfirm, ttvTabType,
          tvApplyAll, tvContent, tvHint, tvReset, vLine, viewSeekBar, widthConfirmMenuRecycleView);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
