/*
 * Inflates the caption letter-space layout and exposes its FrameLayout root and two RecyclerViews
 * as typed fields. Both inflate overloads end in bind, which resolves every child by id before the
 * private constructor runs, so an instance only exists once all views were found.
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

public final class AftFragmentCaptionLetterSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLineSpace;

  @NonNull
  public final RecyclerView rvWordSpace;

  private AftFragmentCaptionLetterSpaceBinding(@NonNull FrameLayout rootView,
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
  public static AftFragmentCaptionLetterSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentCaptionLetterSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching LayoutParams. Attaching is done by hand
    // below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.aft_fragment_caption_letter_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentCaptionLetterSpaceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id being sought. If rv_line_space is
    // found but rv_word_space is not, the message names rv_word_space.
    missingId: {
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

      // The root is cast, so a layout whose root is not a FrameLayout throws ClassCastException
      // here.
      return new AftFragmentCaptionLetterSpaceBinding((FrameLayout) rootView, rvLineSpace,
          rvWordSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
