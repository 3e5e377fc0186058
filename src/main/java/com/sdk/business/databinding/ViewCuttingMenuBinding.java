/*
 * Binds the cutting-menu layout by inflating it or taking an existing root, looking up six
 * required child views by ID, and exposing them as final public fields. Both inflate overloads end
 * in bind, the one place where the lookups and the missing-view check happen. The private
 * constructor is reached only from bind, so every instance holds non-null views. The root is typed
 * as a RelativeLayout, so bind needs the layout's top view to be one.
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

public final class ViewCuttingMenuBinding implements ViewBinding {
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

  private ViewCuttingMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivConfirm,
      @NonNull RelativeLayout layoutBottom, @NonNull RecyclerView ratioRecyclerView,
      @NonNull TextView tvAngle, @NonNull TextView tvReset, @NonNull MYSeekBarView viewSeekBar) {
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
  public static ViewCuttingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCuttingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is done separately
    // below, so the same inflated root is returned either way. Passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cutting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCuttingMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if iv_confirm is found but layout_bottom is not, the message names layout_bottom
    // and the later lookups never run.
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ViewCuttingMenuBinding((RelativeLayout) rootView, ivConfirm, layoutBottom,
          ratioRecyclerView, tvAngle, tvReset, viewSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
