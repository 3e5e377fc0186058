/*
 * Inflates the cut-video layout and exposes its RelativeLayout root and nine children as typed
 * fields: a NvsLiveWindowExt, a CutRectLayout, play time and duration TextViews, a play ImageView,
 * a SeekBar and three nested RelativeLayouts. inflate builds the tree and calls bind, which
 * resolves every child in declaration order and builds the binding only if none is missing.
 * Otherwise it throws NullPointerException naming the first absent id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.function.CutRectLayout;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

public final class AftFragmentCutVideoBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as RelativeLayout, overriding the View return type of
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPlaytime;

  @NonNull
  public final CutRectLayout cutView;

  /**
   * Typed as NvsLiveWindowExt, so bind fails with ClassCastException if the liveWindow id is on a
   * view of another class.
   */
  @NonNull
  public final NvsLiveWindowExt liveWindow;

  @NonNull
  public final RelativeLayout playBarLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final TextView totalDuration;

  private AftFragmentCutVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPlaytime, @NonNull CutRectLayout cutView,
      @NonNull NvsLiveWindowExt liveWindow, @NonNull RelativeLayout playBarLayout,
      @NonNull ImageView playImage, @NonNull RelativeLayout playLayout,
      @NonNull SeekBar playSeekBar, @NonNull RelativeLayout playerLayout,
      @NonNull TextView totalDuration) {
    this.rootView = rootView;
    this.currentPlaytime = currentPlaytime;
    this.cutView = cutView;
    this.liveWindow = liveWindow;
    this.playBarLayout = playBarLayout;
    this.playImage = playImage;
    this.playLayout = playLayout;
    this.playSeekBar = playSeekBar;
    this.playerLayout = playerLayout;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftFragmentCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentCutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aft_fragment_cut_video, parent, false);
    // Attachment happens after inflating so the method can return the new root rather than the
    // parent. attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentCutVideoBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup so the exception can report which child failed.
    // For instance, a layout lacking playSeekBar stops at that lookup and never checks
    // playerLayout or totalDuration.
    missingId: {
      id = R.id.currentPlaytime;
      TextView currentPlaytime = rootView.findViewById(id);
      if (currentPlaytime == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutRectLayout cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      NvsLiveWindowExt liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.playBarLayout;
      RelativeLayout playBarLayout = rootView.findViewById(id);
      if (playBarLayout == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.playLayout;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playSeekBar;
      SeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      return new AftFragmentCutVideoBinding((RelativeLayout) rootView, currentPlaytime, cutView,
          liveWindow, playBarLayout, playImage, playLayout, playSeekBar, playerLayout,
          totalDuration);
    }
    // getResourceName maps the int id to its package:type/entry name, giving a readable message
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
