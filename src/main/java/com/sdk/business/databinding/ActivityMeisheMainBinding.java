/*
 * Binds the main screen layout, a RelativeLayout root with two FrameLayout containers and a
 * CommonTabLayout, to typed fields. inflate creates the tree from R.layout.activity_meishe_main
 * and hands it to bind. bind finds each child by id in a fixed order, stops at the first missing
 * one and throws with its resource name. When all are present, bind returns an instance whose
 * fields point at those views.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.third.tablayout.CommonTabLayout;
import com.sdk.business.R;

public final class ActivityMeisheMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final CommonTabLayout tlTabLayout;

  private ActivityMeisheMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottomContainer, @NonNull FrameLayout flFragmentContainer,
      @NonNull CommonTabLayout tlTabLayout) {
    this.rootView = rootView;
    this.flBottomContainer = flBottomContainer;
    this.flFragmentContainer = flFragmentContainer;
    this.tlTabLayout = tlTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeisheMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeisheMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout params, then attaches
    // manually so bind still gets the inflated root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_meishe_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeisheMainBinding bind(@NonNull View rootView) {
    int id;
    // Order is fl_bottom_container, fl_fragment_container, tl_tab_layout. If several are missing,
    // the error names the earliest.
    missingId: {
      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = rootView.findViewById(id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tl_tab_layout;
      // A view with this id that is not a CommonTabLayout fails with ClassCastException on
      // assignment, not with the missing-view error.
      CommonTabLayout tlTabLayout = rootView.findViewById(id);
      if (tlTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout.
      return new ActivityMeisheMainBinding((RelativeLayout) rootView, flBottomContainer,
          flFragmentContainer, tlTabLayout);
    }
    // id still holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
