/*
 * Binds the change-speed panel, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's content to parent and then
 * calls bind on parent, so getRoot returns that parent and all six lookups search its whole
 * hierarchy. bind can also be called directly on any view that already contains these children.
 * Instances come only from bind, which throws before construction if any required view is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.myvideo.view.editview.EditChangeSpeedScrollView;
import com.sdk.business.R;

public final class ViewEditChangSpeedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox ckChangeVoice;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final EditChangeSpeedScrollView speedView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vBottomLine;

  private ViewEditChangSpeedBinding(@NonNull View rootView, @NonNull CheckBox ckChangeVoice,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivConfirm,
      @NonNull EditChangeSpeedScrollView speedView, @NonNull TextView tvContent,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ckChangeVoice = ckChangeVoice;
    this.flBottom = flBottom;
    this.ivConfirm = ivConfirm;
    this.speedView = speedView;
    this.tvContent = tvContent;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChangSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a named
    // exception before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to a non-null parent. That is why no
    // separate addView is needed and bind runs on parent itself.
    inflater.inflate(R.layout.view_edit_chang_speed, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditChangSpeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The search covers everything under rootView. If a view with one of these IDs already sits
    // elsewhere in parent, findViewById can return that view instead of the one just inflated.
    missingId: {
      id = R.id.ck_change_voice;
      CheckBox ckChangeVoice = rootView.findViewById(id);
      if (ckChangeVoice == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.speed_view;
      EditChangeSpeedScrollView speedView = rootView.findViewById(id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ViewEditChangSpeedBinding(rootView, ckChangeVoice, flBottom, ivConfirm, speedView,
          tvContent, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
