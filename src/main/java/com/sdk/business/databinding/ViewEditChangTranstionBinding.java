/*
 * Binds the fade-in/fade-out transition panel into a parent supplied by the caller. inflate adds
 * the layout's content to parent and then runs bind on that parent, so the returned binding's root
 * is the parent itself. bind resolves nine required views in order: two seek bars, five text
 * views, a confirm image and a top line. It throws naming the first one it cannot find, and
 * construction happens only after all nine are found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewEditChangTranstionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final SeekBar sbFadeIn;

  @NonNull
  public final SeekBar sbFadeOut;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeInTime;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvFadeOutTime;

  @NonNull
  public final View vTopLine;

  private ViewEditChangTranstionBinding(@NonNull View rootView, @NonNull ImageView ivConfirm,
      @NonNull SeekBar sbFadeIn, @NonNull SeekBar sbFadeOut, @NonNull TextView tvContent,
      @NonNull TextView tvFadeIn, @NonNull TextView tvFadeInTime, @NonNull TextView tvFadeOut,
      @NonNull TextView tvFadeOutTime, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.sbFadeIn = sbFadeIn;
    this.sbFadeOut = sbFadeOut;
    this.tvContent = tvContent;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeInTime = tvFadeInTime;
    this.tvFadeOut = tvFadeOut;
    this.tvFadeOutTime = tvFadeOutTime;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChangTranstionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the annotation alone does not stop one at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call attaches the content to parent. Its return value is not
    // needed, since bind searches from parent.
    inflater.inflate(R.layout.view_edit_chang_transtion, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditChangTranstionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // A break skips the return and falls to the throw below with id set to the view that was not
    // found. For example, if sb_fade_out is missing, neither it nor any later view is looked up,
    // and the message names sb_fade_out.
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.sb_fade_in;
      SeekBar sbFadeIn = rootView.findViewById(id);
      if (sbFadeIn == null) {
        break missingId;
      }

      id = R.id.sb_fade_out;
      SeekBar sbFadeOut = rootView.findViewById(id);
      if (sbFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fade_in;
      TextView tvFadeIn = rootView.findViewById(id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tv_fade_in_time;
      TextView tvFadeInTime = rootView.findViewById(id);
      if (tvFadeInTime == null) {
        break missingId;
      }

      id = R.id.tv_fade_out;
      TextView tvFadeOut = rootView.findViewById(id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_fade_out_time;
      TextView tvFadeOutTime = rootView.findViewById(id);
      if (tvFadeOutTime == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // The rootView passed in is stored unchanged and is what getRoot returns.
      return new ViewEditChangTranstionBinding(rootView, ivConfirm, sbFadeIn, sbFadeOut, tvContent,
          tvFadeIn, tvFadeInTime, tvFadeOut, tvFadeOutTime, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
