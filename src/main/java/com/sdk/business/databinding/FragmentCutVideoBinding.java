/*
 * Turns the fragment_cut_video layout into a holder of typed view references. Both inflate methods
 * build the view tree and pass its root to bind; bind can also be called directly on a root that
 * is already inflated. bind looks up nine child views by id: a CutRectLayout, an NvsLiveWindowExt,
 * a SeekBar, an ImageView, two TextViews and three RelativeLayouts. If any of them is missing,
 * bind throws, so a binding never holds a null view. Callers use the public final fields for the
 * children and getRoot for the root.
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

import com.galrarel.meishe.player.view.CutRectLayout;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;

public final class FragmentCutVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPlaytime;

  @NonNull
  public final CutRectLayout cutView;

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

  /**
   * Private, so every instance comes from bind after all nine lookups have returned non-null
   * views.
   */
  private FragmentCutVideoBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container, and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater.inflate returns the parent rather than
    // the new root when it attaches; a non-null parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cut_video, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Lookups run in field order and stop at the first null, so id holds the first missing id; for
    // example, if currentPlaytime is found but cut_view is not, id is left at R.id.cut_view and
    // later views are never searched.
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

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new FragmentCutVideoBinding((RelativeLayout) rootView, currentPlaytime, cutView,
          liveWindow, playBarLayout, playImage, playLayout, playSeekBar, playerLayout,
          totalDuration);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
