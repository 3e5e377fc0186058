/*
 * Gives typed access to the twelve required children of the fragment_beauty_shape layout under a
 * FrameLayout root: a switch CheckBox, apply-all and confirm images, a seek bar with its
 * LinearLayout parent, a RecyclerView, five text views and a bottom-line View. Both inflate paths
 * funnel into bind, which resolves every id in order. bind throws on the first view it cannot
 * find, so callers never receive a partly bound instance.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentBeautyShapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbBeautySwitch;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llSeekBarParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final View vBottomLine;

  private FragmentBeautyShapeBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbBeautySwitch, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivConfirm, @NonNull LinearLayout llSeekBarParent,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull TextView tvApplyAll,
      @NonNull TextView tvContent, @NonNull TextView tvEndText, @NonNull TextView tvReset,
      @NonNull TextView tvStartText, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.cbBeautySwitch = cbBeautySwitch;
    this.ivApplyAll = ivApplyAll;
    this.ivConfirm = ivConfirm;
    this.llSeekBarParent = llSeekBarParent;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tvApplyAll = tvApplyAll;
    this.tvContent = tvContent;
    this.tvEndText = tvEndText;
    this.tvReset = tvReset;
    this.tvStartText = tvStartText;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and is added to parent only if attachToParent is true; parent
    // must then be non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_beauty_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyShapeBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id and then looks it up, so on a break id still identifies the
    // failed lookup. The checks run from cb_beauty_switch to v_bottom_line, and the first missing
    // id is the one reported.
    missingId: {
      id = R.id.cb_beauty_switch;
      CheckBox cbBeautySwitch = rootView.findViewById(id);
      if (cbBeautySwitch == null) {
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

      id = R.id.ll_seek_bar_parent;
      LinearLayout llSeekBarParent = rootView.findViewById(id);
      if (llSeekBarParent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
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

      id = R.id.tv_end_text;
      TextView tvEndText = rootView.findViewById(id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = rootView.findViewById(id);
      if (tvStartText == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      // The lookup is typed as a plain View, so any widget with this id is accepted, unlike the
      // earlier lookups, which throw a ClassCastException on a type mismatch.
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The layout root must be a
      // FrameLayout for this cast to succeed.
      return new FragmentBeautyShapeBinding((FrameLayout) rootView, cbBeautySwitch, ivApplyAll,
          ivConfirm, llSeekBarParent, recyclerView, seekBar, tvApplyAll, tvContent, tvEndText,
          tvReset, tvStartText, vBottomLine);
    }
    // The message carries the full resource name, in package:type/entry form, of the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
