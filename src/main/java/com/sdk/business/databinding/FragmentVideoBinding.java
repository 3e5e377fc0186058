/*
 * Inflates the fragment_video layout, whose root must be a RelativeLayout, and exposes five
 * descendants plus the root itself as final fields. inflate passes the root to bind, which
 * searches draw_rect, liveWindow, pip_transform_view, playerLayout and tv_scale_tip in that order.
 * On success it calls the private constructor, and on the first miss it throws naming that id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.player.view.DrawRect;
import com.galrarel.meishe.player.view.PipTransformView;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawRect drawRect;

  @NonNull
  public final NvsLiveWindowExt liveWindow;

  @NonNull
  public final PipTransformView pipTransformView;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * Same object as getRoot(), because bind assigns the root view here rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvScaleTip;

  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull DrawRect drawRect,
      @NonNull NvsLiveWindowExt liveWindow, @NonNull PipTransformView pipTransformView,
      @NonNull RelativeLayout playerLayout, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvScaleTip) {
    this.rootView = rootView;
    this.drawRect = drawRect;
    this.liveWindow = liveWindow;
    this.pipTransformView = pipTransformView;
    this.playerLayout = playerLayout;
    this.rlRoot = rlRoot;
    this.tvScaleTip = tvScaleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the most recent lookup. Because rlRoot needs no lookup, id is not changed for it,
    // and a miss of tv_scale_tip still reports tv_scale_tip.
    missingId: {
      id = R.id.draw_rect;
      DrawRect drawRect = rootView.findViewById(id);
      if (drawRect == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      NvsLiveWindowExt liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.pip_transform_view;
      PipTransformView pipTransformView = rootView.findViewById(id);
      if (pipTransformView == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      // The root is taken as rl_root directly. If the passed view is not a RelativeLayout, this
      // cast throws ClassCastException, after the four earlier lookups have already succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_scale_tip;
      TextView tvScaleTip = rootView.findViewById(id);
      if (tvScaleTip == null) {
        break missingId;
      }

      return new FragmentVideoBinding((RelativeLayout) rootView, drawRect, liveWindow,
          pipTransformView, playerLayout, rlRoot, tvScaleTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
