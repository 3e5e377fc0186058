/*
 * Wraps a layout whose root is a SmartDragLayout and exposes it both as the root and as
 * bottomPopupContainer. inflate builds the view and passes it to bind, which only null-checks and
 * casts, since there are no child views to find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.third.pop.widget.SmartDragLayout;
import com.sdk.business.R;

public final class XPopBottomPopupViewBinding implements ViewBinding {
  @NonNull
  private final SmartDragLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final SmartDragLayout bottomPopupContainer;

  private XPopBottomPopupViewBinding(@NonNull SmartDragLayout rootView,
      @NonNull SmartDragLayout bottomPopupContainer) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
  }

  @Override
  @NonNull
  public SmartDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XPopBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XPopBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attach flag needs a non-null parent.
    View root = inflater.inflate(R.layout.x_pop_bottom_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XPopBottomPopupViewBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here if the root is some other view type.
    SmartDragLayout bottomPopupContainer = (SmartDragLayout) rootView;

    return new XPopBottomPopupViewBinding((SmartDragLayout) rootView, bottomPopupContainer);
  }
}
