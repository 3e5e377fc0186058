/*
 * Binds aft_cut_close_voice_layout, a RelativeLayout root with a single required ImageView. The
 * inflate methods produce the root and hand it to bind. bind throws if the image is absent, and
 * otherwise wraps the root and the image.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AftCutCloseVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseOriginalVoice;

  private AftCutCloseVoiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseOriginalVoice) {
    this.rootView = rootView;
    this.ivCloseOriginalVoice = ivCloseOriginalVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftCutCloseVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftCutCloseVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. The attach step below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.aft_cut_close_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftCutCloseVoiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the exception can only ever name iv_close_original_voice.
    missingId: {
      id = R.id.iv_close_original_voice;
      ImageView ivCloseOriginalVoice = rootView.findViewById(id);
      if (ivCloseOriginalVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AftCutCloseVoiceLayoutBinding((RelativeLayout) rootView, ivCloseOriginalVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
