/*
 * Binds the view_seekbar_textview layout, which has a LinearLayout root, to three children: a
 * SeekBar, an inner LinearLayout and a TextView. Both inflate overloads hand the inflated root to
 * bind. Bind finds seek_bar, seek_text_layout and tv_progress_text in that order and throws a
 * NullPointerException naming the first one absent; otherwise it casts the root and builds the
 * object. No listener or value is wired here, so any link between the seek bar and the text is
 * left to the caller.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewSeekbarTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekTextLayout;

  @NonNull
  public final TextView tvProgressText;

  /**
   * Only bind calls this, after all three lookups have returned views.
   */
  private ViewSeekbarTextviewBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekTextLayout, @NonNull TextView tvProgressText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekTextLayout = seekTextLayout;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind always gets the layout root; when
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewSeekbarTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_seekbar_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if only tv_progress_text is absent, the first two lookups pass and the exception
    // names tv_progress_text.
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_text_layout;
      LinearLayout seekTextLayout = rootView.findViewById(id);
      if (seekTextLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = rootView.findViewById(id);
      if (tvProgressText == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type that holds all ids throws
      // ClassCastException here.
      return new ViewSeekbarTextviewBinding((LinearLayout) rootView, seekBar, seekTextLayout,
          tvProgressText);
    }
    // getResourceName turns the failed id into a readable package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
