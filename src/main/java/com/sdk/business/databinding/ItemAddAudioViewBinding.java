/*
 * Inflates or wraps the item_add_audio_view layout and keeps typed references to its LinearLayout
 * root and its one AftWaveformView child. Both inflate overloads end in bind, which finds the
 * child by ID before calling the private constructor. A returned binding therefore never holds a
 * null view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.AftWaveformView;
import com.sdk.business.R;

public final class ItemAddAudioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AftWaveformView viewSdkWaveForm;

  private ItemAddAudioViewBinding(@NonNull LinearLayout rootView,
      @NonNull AftWaveformView viewSdkWaveForm) {
    this.rootView = rootView;
    this.viewSdkWaveForm = viewSdkWaveForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attaching is left to the
    // step below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_add_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAudioViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.view_sdk_wave_form;
      AftWaveformView viewSdkWaveForm = rootView.findViewById(id);
      if (viewSdkWaveForm == null) {
        break missingId;
      }

      // The view passed in becomes the root, so it must itself be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemAddAudioViewBinding((LinearLayout) rootView, viewSdkWaveForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
