/*
 * Wraps the ae_player_seekbar layout, a ConstraintLayout holding a SeekBar and two TextViews, in a
 * binding object with final public fields. The inflate overloads build the view tree and pass it
 * to bind. bind resolves each child id in turn and throws naming the first one absent, so every
 * returned binding has non-null fields.
 */
package com.lanrorex.aevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorex.aevideo.R;

public final class AePlayerSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar aeSeekBar;

  @NonNull
  public final TextView aeTvCurrentText;

  @NonNull
  public final TextView aeTvStartText;

  private AePlayerSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar aeSeekBar,
      @NonNull TextView aeTvCurrentText, @NonNull TextView aeTvStartText) {
    this.rootView = rootView;
    this.aeSeekBar = aeSeekBar;
    this.aeTvCurrentText = aeTvCurrentText;
    this.aeTvStartText = aeTvStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AePlayerSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller must then place getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AePlayerSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ae_player_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AePlayerSeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is ae_seek_bar, then ae_tv_current_text, then ae_tv_start_text; if the seek
      // bar and the start text are both absent, only ae_seek_bar is reported.
      id = R.id.ae_seek_bar;
      SeekBar aeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (aeSeekBar == null) {
        break missingId;
      }

      id = R.id.ae_tv_current_text;
      TextView aeTvCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (aeTvCurrentText == null) {
        break missingId;
      }

      id = R.id.ae_tv_start_text;
      TextView aeTvStartText = ViewBindings.findChildViewById(rootView, id);
      if (aeTvStartText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new AePlayerSeekbarBinding((ConstraintLayout) rootView, aeSeekBar, aeTvCurrentText,
          aeTvStartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
