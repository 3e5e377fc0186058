/*
 * Binds the seven-view layout aft_view_cutting_menu, whose root must be a RelativeLayout, and
 * exposes each child as a typed final field. Both inflate overloads create a fresh root,
 * optionally add it to a parent, and then call bind on that root. bind checks each required id in
 * a fixed order and throws on the first one that is absent. If every id is found, it casts the
 * root and builds the binding.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYSeekBarView;
import com.sdk.business.R;

public final class AftViewCuttingMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecyclerView ratioRecyclerView;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final MYSeekBarView viewSeekBar;

  private AftViewCuttingMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivConfirm,
      @NonNull RelativeLayout layoutBottom, @NonNull RecyclerView ratioRecyclerView,
      @NonNull TextView tvAngle, @NonNull TextView tvReset,
      @NonNull MYSeekBarView viewSeekBar) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.layoutBottom = layoutBottom;
    this.ratioRecyclerView = ratioRecyclerView;
    this.tvAngle = tvAngle;
    this.tvReset = tvReset;
    this.viewSeekBar = viewSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftViewCuttingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftViewCuttingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit
    // parent, while the attach decision stays with the step below.
    View root = inflater.inflate(R.layout.aft_view_cutting_menu, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. Callers
    // must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftViewCuttingMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ratio_recyclerView;
      RecyclerView ratioRecyclerView = rootView.findViewById(id);
      if (ratioRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      TextView tvAngle = rootView.findViewById(id);
      if (tvAngle == null) {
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

      // The cast assumes the root element is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every id lookup has succeeded.
      return new AftViewCuttingMenuBinding((RelativeLayout) rootView, ivConfirm, layoutBottom,
          ratioRecyclerView, tvAngle, tvReset, viewSeekBar);
    }
    // The id is the one whose lookup failed, because each step overwrites id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
