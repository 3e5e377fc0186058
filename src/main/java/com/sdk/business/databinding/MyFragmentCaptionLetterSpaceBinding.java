/*
 * Binds the my_fragment_caption_letter_space layout: two RecyclerViews, for line and word spacing,
 * inside a FrameLayout root. inflate passes the new root to bind. bind looks up both lists by id,
 * and either returns them with the root or throws an exception naming whichever id was not found
 * first.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MyFragmentCaptionLetterSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLineSpace;

  @NonNull
  public final RecyclerView rvWordSpace;

  private MyFragmentCaptionLetterSpaceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLineSpace, @NonNull RecyclerView rvWordSpace) {
    this.rootView = rootView;
    this.rvLineSpace = rvLineSpace;
    this.rvWordSpace = rvWordSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentCaptionLetterSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentCaptionLetterSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params. Attaching happens separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_fragment_caption_letter_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentCaptionLetterSpaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rv_line_space is checked first. If both lists are missing, the exception names
      // rv_line_space and rv_word_space is never looked up.
      id = R.id.rv_line_space;
      RecyclerView rvLineSpace = rootView.findViewById(id);
      if (rvLineSpace == null) {
        break missingId;
      }

      id = R.id.rv_word_space;
      RecyclerView rvWordSpace = rootView.findViewById(id);
      if (rvWordSpace == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lists are found. Any other root type throws
      // ClassCastException.
      return new MyFragmentCaptionLetterSpaceBinding((FrameLayout) rootView, rvLineSpace,
          rvWordSpace);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
