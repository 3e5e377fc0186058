/*
 * Turns the fragment_music layout into a FrameLayout root holding a RecyclerView and a TextView.
 * inflate builds the tree and passes it to bind, which requires both ids and throws naming the
 * first one that is missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final TextView tvNothing;

  private FragmentMusicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMusicList,
      @NonNull TextView tvNothing) {
    this.rootView = rootView;
    this.rvMusicList = rvMusicList;
    this.tvNothing = tvNothing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and container layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout rather than the parent that attached
    // inflation returns.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // rv_music_list is searched before tv_nothing, so it is the id reported if both are absent.
    missingId: {
      id = R.id.rv_music_list;
      RecyclerView rvMusicList = rootView.findViewById(id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = rootView.findViewById(id);
      if (tvNothing == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMusicBinding((FrameLayout) rootView, rvMusicList, tvNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
