/*
 * Binds the scroll-video layout, a RelativeLayout root with text and image controls, two
 * FrameLayouts, a nested RelativeLayout, an NvsLiveWindowExt, an NvsMultiThumbnailSequenceView and
 * a plain View, to typed fields. inflate loads R.layout.activity_scroll_video and passes the root
 * to bind. bind finds thirteen children by id in field order and throws naming the first one
 * missing. It fills mainLayout from the root itself, not from a lookup. Only when every lookup
 * succeeds is the private constructor called, so every field of a built instance is non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.sdk.business.R;

public final class ActivityScrollVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contrast;

  @NonNull
  public final TextView cutCompileOk;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout flUse;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final NvsLiveWindowExt liveWindow;

  /**
   * Set from the root view in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView;

  @NonNull
  public final TextView record;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Declared as plain View, so any view type carrying R.id.sv passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View sv;

  @NonNull
  public final TextView tvDuration;

  private ActivityScrollVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView close, @NonNull TextView contrast, @NonNull TextView cutCompileOk,
      @NonNull FrameLayout flToolbar, @NonNull FrameLayout flUse, @NonNull ImageView ivScale,
      @NonNull NvsLiveWindowExt liveWindow, @NonNull RelativeLayout mainLayout,
      @NonNull NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView,
      @NonNull TextView record, @NonNull RelativeLayout rlBottom, @NonNull View sv,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.close = close;
    this.contrast = contrast;
    this.cutCompileOk = cutCompileOk;
    this.flToolbar = flToolbar;
    this.flUse = flUse;
    this.ivScale = ivScale;
    this.liveWindow = liveWindow;
    this.mainLayout = mainLayout;
    this.nvsMultiThumbnailSequenceView = nvsMultiThumbnailSequenceView;
    this.record = record;
    this.rlBottom = rlBottom;
    this.sv = sv;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent to layout params only, and bind receives the inflated
    // root. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scroll_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the view not found. For
    // example, if everything up to iv_scale exists but liveWindow does not, id is R.id.liveWindow
    // on exit.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contrast;
      TextView contrast = rootView.findViewById(id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.cut_compile_ok;
      TextView cutCompileOk = rootView.findViewById(id);
      if (cutCompileOk == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.fl_use;
      FrameLayout flUse = rootView.findViewById(id);
      if (flUse == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      // The lookup is assigned straight to NvsLiveWindowExt, so a view with this id of another
      // class throws ClassCastException here, not the missing-view exception.
      NvsLiveWindowExt liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused as mainLayout. id keeps R.id.liveWindow until
      // the next step overwrites it, and this step can never be the one reported missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.nvsMultiThumbnailSequenceView;
      // Typed the same way as liveWindow: a differently classed view with this id fails by
      // ClassCastException.
      NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = rootView.findViewById(id);
      if (nvsMultiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.sv;
      // The last three lookups run in the order rl_bottom, sv, tvDuration; the first absent one is
      // reported.
      View sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView is cast again here, and the same
      // RelativeLayout becomes both rootView and mainLayout.
      return new ActivityScrollVideoBinding((RelativeLayout) rootView, btnBack, close, contrast,
          cutCompileOk, flToolbar, flUse, ivScale, liveWindow, mainLayout,
          nvsMultiThumbnailSequenceView, record, rlBottom, sv, tvDuration);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
