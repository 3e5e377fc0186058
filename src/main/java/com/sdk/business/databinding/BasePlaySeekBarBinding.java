/*
 * Binds the four views of layout base_play_seek_bar, an ImageView, a SeekBar and two TextViews,
 * under a root that must be a RelativeLayout. The inflate overloads produce a new root, attach it
 * on request, and delegate to bind. bind looks up the ids in a fixed order and fails on the first
 * one that is missing. It casts the root only after every lookup succeeds.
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

import com.sdk.business.R;

public final class BasePlaySeekBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView basePlayImg;

  @NonNull
  public final SeekBar baseSeekBar;

  @NonNull
  public final TextView baseTvCurrentText;

  @NonNull
  public final TextView baseTvStartText;

  private BasePlaySeekBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView basePlayImg,
      @NonNull SeekBar baseSeekBar, @NonNull TextView baseTvCurrentText,
      @NonNull TextView baseTvStartText) {
    this.rootView = rootView;
    this.basePlayImg = basePlayImg;
    this.baseSeekBar = baseSeekBar;
    this.baseTvCurrentText = baseTvCurrentText;
    this.baseTvStartText = baseTvStartText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePlaySeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned root is unattached, and the LayoutParams for
    // its own layout attributes are not created here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePlaySeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false means LayoutParams are matched to parent but nothing is
    // attached yet. If attachToParent is true while parent is null, the next step throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_play_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePlaySeekBarBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any of the four failed checks skip the constructor call. id always holds the
    // last id searched, which is the one reported.
    missingId: {
      id = R.id.base_play_img;
      ImageView basePlayImg = rootView.findViewById(id);
      if (basePlayImg == null) {
        break missingId;
      }

      id = R.id.base_seek_bar;
      SeekBar baseSeekBar = rootView.findViewById(id);
      if (baseSeekBar == null) {
        break missingId;
      }

      id = R.id.base_tv_current_text;
      TextView baseTvCurrentText = rootView.findViewById(id);
      if (baseTvCurrentText == null) {
        break missingId;
      }

      id = R.id.base_tv_start_text;
      TextView baseTvStartText = rootView.findViewById(id);
      if (baseTvStartText == null) {
        break missingId;
      }

      // The cast is valid only when the layout's root element is a RelativeLayout. Any other type
      // throws ClassCastException despite all four views being present.
      return new BasePlaySeekBarBinding((RelativeLayout) rootView, basePlayImg, baseSeekBar,
          baseTvCurrentText, baseTvStartText);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
