/*
 * Binds the near-use layout: a ConstraintLayout root holding an image view and a text view. The
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind looks
 * up each child by ID and constructs the binding only after every lookup succeeds, so a returned
 * binding has all of its fields set.
 */
package com.sdk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MyNearUseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView effectImg;

  @NonNull
  public final TextView nearUse;

  private MyNearUseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView effectImg, @NonNull TextView nearUse) {
    this.rootView = rootView;
    this.effectImg = effectImg;
    this.nearUse = nearUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and without parent layout params.
   */
  @NonNull
  public static MyNearUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNearUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.my_near_use_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNearUseLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.effect_img;
      ImageView effectImg = rootView.findViewById(id);
      if (effectImg == null) {
        break missingId;
      }

      id = R.id.near_use;
      TextView nearUse = rootView.findViewById(id);
      if (nearUse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MyNearUseLayoutBinding((ConstraintLayout) rootView, effectImg, nearUse);
    }
    // id still holds the ID of the lookup that failed; for example, it is near_use when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
