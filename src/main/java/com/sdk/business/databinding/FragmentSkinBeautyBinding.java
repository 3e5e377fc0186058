/*
 * Binds the fragment_skin_beauty layout, a FrameLayout root, to a holder of eighteen child views:
 * five ImageViews, three LinearLayouts, one SeekBar, eight TextViews and one plain View. inflate
 * builds the tree and passes its root to bind. bind resolves each child by id in a fixed order and
 * builds the holder only when all eighteen are found. Several fields come in groups sharing a
 * suffix, such as ivBuffing, llBuffing and tvBuffing, which callers reach separately.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentSkinBeautyBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to FrameLayout. It is private and returned only by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivBuffing;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivRuddy;

  @NonNull
  public final ImageView ivWhitening;

  @NonNull
  public final LinearLayout llBuffing;

  @NonNull
  public final LinearLayout llRuddy;

  @NonNull
  public final LinearLayout llWhitening;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final TextView tvBuffing;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRuddy;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvWhitening;

  /**
   * Typed only as View, so callers get no widget-specific methods; bind does not cast it.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * The argument order must match the call in bind. Many parameters share a type, so swapping two
   * TextViews would still compile but bind the wrong views to the fields.
   */
  private FragmentSkinBeautyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivBuffing, @NonNull ImageView ivConfirm, @NonNull ImageView ivRuddy,
      @NonNull ImageView ivWhitening, @NonNull LinearLayout llBuffing,
      @NonNull LinearLayout llRuddy, @NonNull LinearLayout llWhitening, @NonNull SeekBar seekBar,
      @NonNull TextView tvApplyAll, @NonNull TextView tvBuffing, @NonNull TextView tvContent,
      @NonNull TextView tvEndText, @NonNull TextView tvReset, @NonNull TextView tvRuddy,
      @NonNull TextView tvStartText, @NonNull TextView tvWhitening, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivApplyAll = ivApplyAll;
    this.ivBuffing = ivBuffing;
    this.ivConfirm = ivConfirm;
    this.ivRuddy = ivRuddy;
    this.ivWhitening = ivWhitening;
    this.llBuffing = llBuffing;
    this.llRuddy = llRuddy;
    this.llWhitening = llWhitening;
    this.seekBar = seekBar;
    this.tvApplyAll = tvApplyAll;
    this.tvBuffing = tvBuffing;
    this.tvContent = tvContent;
    this.tvEndText = tvEndText;
    this.tvReset = tvReset;
    this.tvRuddy = tvRuddy;
    this.tvStartText = tvStartText;
    this.tvWhitening = tvWhitening;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * container layout params.
   */
  @NonNull
  public static FragmentSkinBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated root is returned. The root is added to parent afterwards
    // only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_skin_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from iv_apply_all to v_bottom_line, in the order of the fields, and the first null
   * ends the search. Each cast below throws a ClassCastException if the layout gives that id a
   * different view type.
   */
  @NonNull
  public static FragmentSkinBeautyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_apply_all;
      ImageView ivApplyAll = (ImageView) rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.iv_buffing;
      ImageView ivBuffing = (ImageView) rootView.findViewById(id);
      if (ivBuffing == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_ruddy;
      ImageView ivRuddy = (ImageView) rootView.findViewById(id);
      if (ivRuddy == null) {
        break missingId;
      }

      id = R.id.iv_whitening;
      ImageView ivWhitening = (ImageView) rootView.findViewById(id);
      if (ivWhitening == null) {
        break missingId;
      }

      id = R.id.ll_buffing;
      LinearLayout llBuffing = (LinearLayout) rootView.findViewById(id);
      if (llBuffing == null) {
        break missingId;
      }

      id = R.id.ll_ruddy;
      LinearLayout llRuddy = (LinearLayout) rootView.findViewById(id);
      if (llRuddy == null) {
        break missingId;
      }

      id = R.id.ll_whitening;
      LinearLayout llWhitening = (LinearLayout) rootView.findViewById(id);
      if (llWhitening == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_all;
      TextView tvApplyAll = (TextView) rootView.findViewById(id);
      if (tvApplyAll == null) {
        break missingId;
      }

      id = R.id.tv_buffing;
      TextView tvBuffing = (TextView) rootView.findViewById(id);
      if (tvBuffing == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_text;
      TextView tvEndText = (TextView) rootView.findViewById(id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_ruddy;
      TextView tvRuddy = (TextView) rootView.findViewById(id);
      if (tvRuddy == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = (TextView) rootView.findViewById(id);
      if (tvStartText == null) {
        break missingId;
      }

      id = R.id.tv_whitening;
      TextView tvWhitening = (TextView) rootView.findViewById(id);
      if (tvWhitening == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      // No cast here, so any view type under v_bottom_line is accepted.
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is then cast to FrameLayout.
      return new FragmentSkinBeautyBinding((FrameLayout) rootView, ivApplyAll, ivBuffing, ivConfirm,
          ivRuddy, ivWhitening, llBuffing, llRuddy, llWhitening, seekBar, tvApplyAll, tvBuffing,
          tvContent, tvEndText, tvReset, tvRuddy, tvStartText, tvWhitening, vBottomLine);
    }
    // For example, if the layout lacked both tv_reset and tv_ruddy, the search would stop at
    // tv_reset. id would then equal R.id.tv_reset, and only that name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
