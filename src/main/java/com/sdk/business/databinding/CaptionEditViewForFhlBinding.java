/*
 * Binds the caption_edit_view_for_fhl layout, a caption editor with a LinearLayout root holding
 * the caption input, confirm image, divider, sliding tab layout and view pager. Every inflate path
 * ends in bind, which looks up each required child and throws if one is missing. Unlike the other
 * bindings here, one field, llTopMenu, is not searched for by id at all, and there is no style
 * label or menu container.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.CaptionEditText;
import com.sdk.business.R;
import com.sdk.common.ui.SlidingTabLayout;
import com.sdk.common.ui.widget.CommonViewPager;

public final class CaptionEditViewForFhlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaptionEditText etCaptionInput;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CommonViewPager viewPager;

  private CaptionEditViewForFhlBinding(@NonNull LinearLayout rootView,
      @NonNull CaptionEditText etCaptionInput, @NonNull ImageView ivConfirm,
      @NonNull LinearLayout llTopMenu, @NonNull View menuDivide, @NonNull SlidingTabLayout tabLayout,
      @NonNull CommonViewPager viewPager) {
    this.rootView = rootView;
    this.etCaptionInput = etCaptionInput;
    this.ivConfirm = ivConfirm;
    this.llTopMenu = llTopMenu;
    this.menuDivide = menuDivide;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionEditViewForFhlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionEditViewForFhlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caption_edit_view_for_fhl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionEditViewForFhlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_caption_input;
      CaptionEditText etCaptionInput = rootView.findViewById(id);
      if (etCaptionInput == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      // The top menu is the root layout itself
      LinearLayout llTopMenu = (LinearLayout) rootView;

      // Because llTopMenu aliases the root, getRoot() and llTopMenu return the same LinearLayout
      // and no missing-view check exists for it; id still holds iv_confirm at this point but is
      // reassigned before the next check can fail.
      id = R.id.menu_divide;
      View menuDivide = rootView.findViewById(id);
      if (menuDivide == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CommonViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when the earlier cast succeeded and every lookup returned non-null; a root
      // that is not a LinearLayout throws ClassCastException at the llTopMenu cast, after
      // iv_confirm is found and before menu_divide is checked.
      return new CaptionEditViewForFhlBinding((LinearLayout) rootView, etCaptionInput, ivConfirm,
          llTopMenu, menuDivide, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
