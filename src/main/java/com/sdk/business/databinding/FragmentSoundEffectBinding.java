/*
 * Gives typed access to the views of the sound-effect fragment layout, so callers need no lookups
 * of their own. Either inflate overload builds R.layout.fragment_sound_effect and passes the
 * result to bind. bind finds each required child by id and builds the binding only when every one
 * is present. Otherwise it throws a NullPointerException that names the first child it could not
 * find. All fields are final, so a binding stays tied to the one view tree it was bound to.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentSoundEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvClose;

  private FragmentSoundEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText etFilter,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClear, @NonNull ImageView ivConfirm,
      @NonNull LinearLayout llSearch, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.container = container;
    this.etFilter = etFilter;
    this.flContainer = flContainer;
    this.ivClear = ivClear;
    this.ivConfirm = ivConfirm;
    this.llSearch = llSearch;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until some caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout params suited to
    // the parent, while the attach step below stays under this method's control; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sound_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundEffectBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // The container is the root itself, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, and id is set before each one, so after a break it holds the
      // first missing view; e.g. with et_filter found but flContainer absent, the message names
      // flContainer even if iv_clear is also missing.
      id = R.id.et_filter;
      EditText etFilter = rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new FragmentSoundEffectBinding((ConstraintLayout) rootView, container, etFilter,
          flContainer, ivClear, ivConfirm, llSearch, tvClose);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
