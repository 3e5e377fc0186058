/*
 * Holds typed references to the views of the activity_custom_animate_sticker_effect layout, so
 * callers don't repeat lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up seven required views by id and calls the private constructor only when every one
 * is found; otherwise it throws, naming the first id that failed. The root must be a
 * RelativeLayout, since bind casts it to one and getRoot returns that type.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrarel.meishe.base.third.tablayout.SlidingTabLayout;
import com.galrarel.meishe.base.view.CustomTitleBar;
import com.sdk.business.R;

public final class ActivityCustomAnimateStickerEffectBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the public fields below are final and set once by
   * the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only source of instances, and bind passes a view only after checking
   * it is non-null.
   */
  private ActivityCustomAnimateStickerEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivSticker, @NonNull SlidingTabLayout tabLayout,
      @NonNull CustomTitleBar titleBar, @NonNull View vBottomLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivConfirm = ivConfirm;
    this.ivSticker = ivSticker;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vBottomLine = vBottomLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomAnimateStickerEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomAnimateStickerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the parent supply layout params, and
    // attaching is left to the addView below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_animate_sticker_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomAnimateStickerEffectBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to report its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // If iv_confirm is absent, fl_fragment_container has passed, id holds R.id.iv_confirm, and the
    // five later views are never looked up.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = rootView.findViewById(id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivityCustomAnimateStickerEffectBinding((RelativeLayout) rootView,
          flFragmentContainer, ivConfirm, ivSticker, tabLayout, titleBar, vBottomLine, viewPager);
    }
    // Reached only through a break; the full resource name makes the message name the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
