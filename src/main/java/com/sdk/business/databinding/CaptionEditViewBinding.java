/*
 * Binds the caption_edit_view layout: a LinearLayout root containing a CaptionEditText for caption
 * input, a confirm image, a top menu row with a divider and caption-style label, a menu container,
 * a sliding tab layout and a view pager. The inflate overloads create the tree and hand it to
 * bind, which resolves eight children by id before building the holder. Callers reach the widgets
 * through the public final fields and the root through getRoot.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.CaptionEditText;
import com.sdk.business.R;
import com.sdk.common.ui.SlidingTabLayout;
import com.sdk.common.ui.widget.CommonViewPager;

public final class CaptionEditViewBinding implements ViewBinding {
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
  public final RelativeLayout rlMenuContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCaptionStyle;

  @NonNull
  public final CommonViewPager viewPager;

  private CaptionEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull CaptionEditText etCaptionInput, @NonNull ImageView ivConfirm,
      @NonNull LinearLayout llTopMenu, @NonNull View menuDivide,
      @NonNull RelativeLayout rlMenuContainer, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvCaptionStyle, @NonNull CommonViewPager viewPager) {
    this.rootView = rootView;
    this.etCaptionInput = etCaptionInput;
    this.ivConfirm = ivConfirm;
    this.llTopMenu = llTopMenu;
    this.menuDivide = menuDivide;
    this.rlMenuContainer = rlMenuContainer;
    this.tabLayout = tabLayout;
    this.tvCaptionStyle = tvCaptionStyle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, because attaching there would make inflate
    // return the parent; adding the view afterwards means bind always receives the inflated layout
    // root itself.
    View root = inflater.inflate(R.layout.caption_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionEditViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the shared error path below; reaching the
    // constructor call means all eight views were found.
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

      id = R.id.ll_top_menu;
      LinearLayout llTopMenu = rootView.findViewById(id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.menu_divide;
      View menuDivide = rootView.findViewById(id);
      if (menuDivide == null) {
        break missingId;
      }

      id = R.id.rl_menu_container;
      RelativeLayout rlMenuContainer = rootView.findViewById(id);
      if (rlMenuContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_caption_style;
      TextView tvCaptionStyle = rootView.findViewById(id);
      if (tvCaptionStyle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CommonViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding some other view that has
      // these children would throw ClassCastException here rather than the missing-view error.
      return new CaptionEditViewBinding((LinearLayout) rootView, etCaptionInput, ivConfirm,
          llTopMenu, menuDivide, rlMenuContainer, tabLayout, tvCaptionStyle, viewPager);
    }
    // Turns the last id tried into its full resource name so the message identifies the absent
    // view, e.g. viewPager when it is the only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
