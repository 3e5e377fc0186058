/*
 * Gives typed access to the sound-effect child layout: a RecyclerView and two TextViews under a
 * ConstraintLayout root. inflate builds R.layout.fragment_sound_effect_child and hands the result
 * to bind. bind looks up the three children in turn and builds the binding only if none is null.
 * The first one absent causes a NullPointerException carrying its resource name.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentSoundEffectChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSoundEffect;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final TextView tvTips;

  private FragmentSoundEffectChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSoundEffect, @NonNull TextView tvSearchResult,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rvSoundEffect = rvSoundEffect;
    this.tvSearchResult = tvSearchResult;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundEffectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundEffectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here and done by hand below, so parent only supplies layout
    // params; it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sound_effect_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundEffectChildBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // Order of checks is rvSoundEffect, tvSearchResult, tvTips; if the list is present but both
      // text views are missing, id still holds tvSearchResult at the break and that is the name
      // reported.
      id = R.id.rvSoundEffect;
      RecyclerView rvSoundEffect = rootView.findViewById(id);
      if (rvSoundEffect == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      TextView tvSearchResult = rootView.findViewById(id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type is detected only once all children are
      // found, and then as ClassCastException.
      return new FragmentSoundEffectChildBinding((ConstraintLayout) rootView, rvSoundEffect,
          tvSearchResult, tvTips);
    }
    // Only a break out of the labeled block reaches here, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
