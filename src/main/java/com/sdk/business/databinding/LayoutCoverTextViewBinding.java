/*
 * Binds the layout_cover_text_view tree, rooted at a ConstraintLayout, to eight typed child views:
 * three images, an EditText, a divider View, a RelativeLayout container, a TabLayout and a
 * ViewPager2. Both inflate overloads produce the layout's own root and pass it to bind. bind
 * resolves the eight ids one by one and builds the binding only after all of them resolve. Holders
 * of an instance can use every field without null checks. A tree missing any id fails fast with a
 * NullPointerException naming that id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class LayoutCoverTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final EditText etCaptionInput;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final RelativeLayout rlMenuContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutCoverTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearText, @NonNull EditText etCaptionInput, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivDelete, @NonNull View menuDivide,
      @NonNull RelativeLayout rlMenuContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.etCaptionInput = etCaptionInput;
    this.ivConfirm = ivConfirm;
    this.ivDelete = ivDelete;
    this.menuDivide = menuDivide;
    this.rlMenuContainer = rlMenuContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields a detached tree with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's own root, so the
    // ConstraintLayout cast in bind applies to it and not to parent.
    View root = inflater.inflate(R.layout.layout_cover_text_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverTextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clear_text;
      // Lookups happen in field order, so with both clear_text and iv_delete absent, the message
      // names clear_text, the first one checked.
      ImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.et_caption_input;
      EditText etCaptionInput = rootView.findViewById(id);
      if (etCaptionInput == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.menu_divide;
      // Typed as a plain View, so whatever view carries menu_divide is accepted.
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
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException even
      // when all eight ids were found.
      return new LayoutCoverTextViewBinding((ConstraintLayout) rootView, clearText, etCaptionInput,
          ivConfirm, ivDelete, menuDivide, rlMenuContainer, tabLayout, viewPager);
    }
    // id holds the value assigned just before the failing lookup, and its resource name is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
