/*
 * Binds the views of a layout whose top-level children are added straight into a caller's
 * container, so that container serves as the root. inflate adds the layout's views into the given
 * parent and then hands that parent to bind. bind looks up each of twelve required views by ID and
 * keeps them in public final fields. bind must run after those views exist under the root it
 * receives, and the first required ID it cannot find stops the lookup with an exception naming
 * that ID.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class LayoutMultiBottomViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etCaptionInput;

  @NonNull
  public final FrameLayout flBottomConfirm;

  @NonNull
  public final ImageView ivBottomConfirm;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final RelativeLayout rlMenuContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field of
   * a built binding is ever null.
   */
  private LayoutMultiBottomViewBinding(@NonNull View rootView, @NonNull EditText etCaptionInput,
      @NonNull FrameLayout flBottomConfirm, @NonNull ImageView ivBottomConfirm,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivDelete, @NonNull LinearLayout llTopMenu,
      @NonNull View menuDivide, @NonNull RelativeLayout rlMenuContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvContent, @NonNull View vBottomLine,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.etCaptionInput = etCaptionInput;
    this.flBottomConfirm = flBottomConfirm;
    this.ivBottomConfirm = ivBottomConfirm;
    this.ivConfirm = ivConfirm;
    this.ivDelete = ivDelete;
    this.llTopMenu = llTopMenu;
    this.menuDivide = menuDivide;
    this.rlMenuContainer = rlMenuContainer;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.vBottomLine = vBottomLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views have no root of their own to live in; a
    // null parent fails here with the message parent rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already its
    // children when bind searches parent for them.
    inflater.inflate(R.layout.layout_multi_bottom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMultiBottomViewBinding bind(@NonNull View rootView) {
    // Always holds the ID last searched for, so when a lookup fails the error path can name the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path below; views are checked in field order, so if both et_caption_input and
    // tab_layout are absent only et_caption_input is reported.
    missingId: {
      id = R.id.et_caption_input;
      EditText etCaptionInput = rootView.findViewById(id);
      if (etCaptionInput == null) {
        break missingId;
      }

      id = R.id.fl_bottom_confirm;
      FrameLayout flBottomConfirm = rootView.findViewById(id);
      if (flBottomConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bottom_confirm;
      ImageView ivBottomConfirm = rootView.findViewById(id);
      if (ivBottomConfirm == null) {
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
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutMultiBottomViewBinding(rootView, etCaptionInput, flBottomConfirm,
          ivBottomConfirm, ivConfirm, ivDelete, llTopMenu, menuDivide, rlMenuContainer, tabLayout,
          tvContent, vBottomLine, viewPager);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
