/*
 * Inflates the inclde_music_delete_ layout, rooted at a LinearLayout, and resolves two ImageViews,
 * a PlayMusicAnim and two TextViews into final fields. inflate delegates to bind, which searches
 * the five ids in order and calls the private constructor only when every view is found. The first
 * missing id ends the search and is reported in a NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.music.PlayMusicAnim;
import com.sdk.business.R;

public final class IncldeMusicDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as PlayMusicAnim, so the view with id iv_playing must be that class or a subclass.
   * Because findViewById has a generic return type, a mismatch fails with ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final PlayMusicAnim ivPlaying;

  @NonNull
  public final TextView tvNameAndTime;

  @NonNull
  public final TextView tvTitle;

  private IncldeMusicDeleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDelete, @NonNull PlayMusicAnim ivPlaying,
      @NonNull TextView tvNameAndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
    this.ivPlaying = ivPlaying;
    this.tvNameAndTime = tvNameAndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncldeMusicDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncldeMusicDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.inclde_music_delete_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncldeMusicDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With iv_bg and iv_delete present and iv_playing absent, the break leaves id at
    // R.id.iv_playing, so that name appears in the message and the TextViews are not searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      PlayMusicAnim ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_name_and_time;
      TextView tvNameAndTime = rootView.findViewById(id);
      if (tvNameAndTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the cast runs only after all lookups succeed.
      return new IncldeMusicDeleteBinding((LinearLayout) rootView, ivBg, ivDelete, ivPlaying,
          tvNameAndTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
