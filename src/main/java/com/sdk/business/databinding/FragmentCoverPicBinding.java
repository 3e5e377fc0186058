/*
 * Wraps the fragment_cover_pic layout in a typed holder for its ConstraintLayout root and the one
 * ImageView it requires. Both inflate overloads end in bind, which does the only findViewById
 * lookup. A binding object therefore exists only once that image view has been found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentCoverPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverSmall;

  /**
   * Private, so instances come only from bind, after the lookup has shown the image view is
   * non-null.
   */
  private FragmentCoverPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoverSmall) {
    this.rootView = rootView;
    this.ivCoverSmall = ivCoverSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent but still
    // return the inflated root. addView then attaches it when asked, so bind always gets the
    // layout root, never the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cover_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover_small;
      ImageView ivCoverSmall = rootView.findViewById(id);
      if (ivCoverSmall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCoverPicBinding((ConstraintLayout) rootView, ivCoverSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
