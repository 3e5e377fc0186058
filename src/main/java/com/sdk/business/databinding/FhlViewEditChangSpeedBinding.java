/*
 * Binds the fhl_view_edit_chang_speed layout into a container the caller supplies, not into a tree
 * of its own. inflate adds the layout's views straight into parent and then binds against parent,
 * so the container itself becomes the root. bind resolves six children by id: a voice checkbox, a
 * bottom frame, a confirm icon, the EditChangeSpeedScrollView, a content label and a bottom line
 * view. It throws with the name of the first missing id. Because rootView is typed View, no cast
 * is made, and any view whose subtree holds these ids can be bound.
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

import com.pelnedex.business.view.EditChangeSpeedScrollView;
import com.sdk.business.R;

public final class FhlViewEditChangSpeedBinding implements ViewBinding {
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

  private FhlViewEditChangSpeedBinding(@NonNull View rootView, @NonNull CheckBox ckChangeVoice,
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
  public static FhlViewEditChangSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // here with a clear message instead of later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the children land inside parent
    // and bind must search parent.
    inflater.inflate(R.layout.fhl_view_edit_chang_speed, parent);
    return bind(parent);
  }

  @NonNull
  public static FhlViewEditChangSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      return new FhlViewEditChangSpeedBinding(rootView, ckChangeVoice, flBottom, ivConfirm, speedView,
          tvContent, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
