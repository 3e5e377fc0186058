/*
 * Gives typed access to the seventeen views of the item_private_chat layout. These are six text
 * views, three images, two ConstraintLayout groups, a custom flow layout, a custom head view, the
 * ConstraintLayout root and three plain View fields. Each reference sits in a final field set once
 * by the protected constructor, which ItemPrivateChatBindingImpl calls with views taken from the
 * inflated hierarchy. The inflate overloads reach ViewDataBinding.inflateInternal with this layout
 * id, and bind wraps a view already inflated from it; the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomFlowLayout;
import com.garmedex.common.widget.HeadView;

public abstract class ItemPrivateChatBinding extends ViewDataBinding {
  /**
   * As a ConstraintLayout Group, setting its visibility changes every view it references. This
   * lets the views under this group, and those under cityLocationGroup, be shown or hidden
   * together.
   */
  @NonNull
  public final Group allLocationGroup;

  @NonNull
  public final ImageView cityLocation;

  @NonNull
  public final Group cityLocationGroup;

  @NonNull
  public final ConstraintLayout clPrivateChat;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, like line and viewLine, so only View methods such as setVisibility are
   * reachable without a cast.
   */
  @NonNull
  public final View hasUnReadMsg;

  @NonNull
  public final ImageView isDemo;

  @NonNull
  public final TextView isFans;

  @NonNull
  public final TextView justCity;

  @NonNull
  public final View line;

  @NonNull
  public final TextView locationAll;

  @NonNull
  public final ImageView locationAllImg;

  @NonNull
  public final TextView newMsg;

  @NonNull
  public final CustomFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final View viewLine;

  /**
   * The argument order must match the call in ItemPrivateChatBindingImpl, which passes array slots
   * in this order. Because several parameters share a type, a swap still compiles but wires fields
   * to the wrong views.
   */
  protected ItemPrivateChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group allLocationGroup, ImageView cityLocation, Group cityLocationGroup,
      ConstraintLayout clPrivateChat, TextView date, View hasUnReadMsg, ImageView isDemo,
      TextView isFans, TextView justCity, View line, TextView locationAll,
      ImageView locationAllImg, TextView newMsg, CustomFlowLayout tagFlowLayout,
      TextView tvNickname, HeadView userHead, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLocationGroup = allLocationGroup;
    this.cityLocation = cityLocation;
    this.cityLocationGroup = cityLocationGroup;
    this.clPrivateChat = clPrivateChat;
    this.date = date;
    this.hasUnReadMsg = hasUnReadMsg;
    this.isDemo = isDemo;
    this.isFans = isFans;
    this.justCity = justCity;
    this.line = line;
    this.locationAll = locationAll;
    this.locationAllImg = locationAllImg;
    this.newMsg = newMsg;
    this.tagFlowLayout = tagFlowLayout;
    this.tvNickname = tvNickname;
    this.userHead = userHead;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrivateChatBinding>inflateInternal(inflater, R.layout.item_private_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrivateChatBinding>inflateInternal(inflater, R.layout.item_private_chat, null, false, component);
  }

  public static ItemPrivateChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivateChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrivateChatBinding)bind(component, view, R.layout.item_private_chat);
  }
}
