/*
 * Wraps the custom-sticker layout, whose root is itself a RecyclerView, so the binding holds no
 * child views and exposes only getRoot(). inflate builds R.layout.fragment_sticker_custom and
 * passes the view to bind, which checks it for null and casts it.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentStickerCustomBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentStickerCustomBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below, so parent only shapes layout params; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_sticker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerCustomBinding bind(@NonNull View rootView) {
    // Because nothing is looked up by id, the failure modes are this NullPointerException with
    // message "rootView" and a ClassCastException from the cast below when the root is not a
    // RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStickerCustomBinding((RecyclerView) rootView);
  }
}
