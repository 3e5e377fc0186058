/*
 * Binds third_layout_tab_bottom: a RelativeLayout root with a tab icon, an ll_tap LinearLayout, a
 * message tip and a title TextView. The tip's type is com.sdk.common.ui.MsgView, as imported.
 * inflate creates the tree and bind resolves iv_tab_icon, ll_tap, rtv_msg_tip and tv_tab_title in
 * that order. The first null lookup ends the search, and its ID is named in the
 * NullPointerException. The code matches the left, right and top bindings apart from the layout
 * resource it inflates.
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
 * Binding for third_layout_tab_bottom. It needs the same four IDs as the left, right and top
 * variants, with a RelativeLayout root and rtvMsgTip of the com.galrarel MsgView class. A view of
 * another type under any of these IDs throws ClassCastException.
 */
public final class ThirdLayoutTabBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout llTap;

  /**
   * Declared with the imported com.sdk.common.ui.MsgView, which is the class bind casts the
   * rtv_msg_tip view to.
   */
  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private ThirdLayoutTabBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabIcon, @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabTitle) {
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
  public static ThirdLayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params. Attaching is then done by hand so
    // that bind receives the root itself.
    View root = inflater.inflate(R.layout.third_layout_tab_bottom, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLayoutTabBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order with id updated first. If ll_tap is missing, the message names
    // ll_tap and the tip and title are never looked up.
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

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ThirdLayoutTabBottomBinding((RelativeLayout) rootView, ivTabIcon, llTap,
          rtvMsgTip, tvTabTitle);
    }
    // getResourceName gives the readable name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
