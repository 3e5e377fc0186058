/*
 * Binds third_layout_tab_left: a RelativeLayout root with a tab icon, an ll_tap LinearLayout, a
 * MsgView tip and a title TextView. The MsgView is the com.sdk.common.ui class imported above.
 * inflate builds the tree and passes the root to bind. bind looks up iv_tab_icon, ll_tap,
 * rtv_msg_tip and tv_tab_title in that order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. Only the inflated layout resource differs from the
 * bottom, right and top bindings.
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

import com.sdk.common.ui.MsgView;
import com.sdk.business.R;

/**
 * Binding for third_layout_tab_left. It has a RelativeLayout root and the same four required IDs
 * as the bottom, right and top variants, with rtvMsgTip of the com.galrarel MsgView class. A view of
 * another type under any of these IDs throws ClassCastException.
 */
public final class ThirdLayoutTabLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout llTap;

  /**
   * Uses the imported com.sdk.common.ui.MsgView, so the view under rtv_msg_tip must be that class
   * or a subclass.
   */
  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private ThirdLayoutTabLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLayoutTabLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLayoutTabLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching separately keeps the inflated root as the
    // value given to bind.
    View root = inflater.inflate(R.layout.third_layout_tab_left, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLayoutTabLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If the icon exists but rtv_msg_tip does not, the
    // exception names rtv_msg_tip and tv_tab_title is never checked.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout llTap = rootView.findViewById(id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = rootView.findViewById(id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ThirdLayoutTabLeftBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
          tvTabTitle);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
