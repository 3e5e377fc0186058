/*
 * Wraps the all-stickers layout, whose root is itself a RecyclerView, so the binding has no child
 * fields and getRoot() is its only accessor. inflate builds R.layout.fragment_sticker_all, and
 * bind wraps whatever view it is given.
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

public final class FragmentStickerAllBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentStickerAllBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; if attachToParent is true it must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_sticker_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerAllBinding bind(@NonNull View rootView) {
    // No child lookups happen, so the only checks are this null test, which reports "rootView",
    // and the cast below, which throws ClassCastException for a non-RecyclerView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStickerAllBinding((RecyclerView) rootView);
  }
}
