/*
 * Binds third_layout_tab, which holds a message tip and a tab title under a RelativeLayout root.
 * It needs only two IDs, fewer than any other third_layout_tab binding here. inflate builds the
 * tree and bind resolves rtv_msg_tip and then tv_tab_title, throwing NullPointerException that
 * names the first one not found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;
import com.sdk.common.ui.MsgView;

/**
 * Binding for third_layout_tab with a RelativeLayout root. Its MsgView comes from
 * com.sdk.common.ui, not the com.galrarel class used by the other tab bindings. The layout's
 * rtv_msg_tip view must be of this class or the assignment throws ClassCastException.
 */
public final class ThirdLayoutTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MsgView rtvMsgTip;

  /**
   * Typed as TextView, so another view type under tv_tab_title throws ClassCastException in bind.
   */
  @NonNull
  public final TextView tvTabTitle;

  private ThirdLayoutTabBinding(@NonNull RelativeLayout rootView, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching by hand keeps the inflated root, not the
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.third_layout_tab, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If rtv_msg_tip is missing, the message names it and
    // tv_tab_title is not checked.
    missingId: {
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ThirdLayoutTabBinding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
    }
    // Maps the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
