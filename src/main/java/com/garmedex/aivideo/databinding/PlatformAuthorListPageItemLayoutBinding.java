/*
 * Exposes the child views of platform_author_list_page_item_layout as final public fields, so
 * callers can reach each status text, divider, avatar and group without findViewById. The concrete
 * subclass resolves each view from the inflated tree and hands it to the protected constructor,
 * which stores it once; the references never change afterwards. inflate builds a fresh tree from
 * the layout id, while bind wraps a view already inflated from it. The short overloads of both
 * fill in DataBindingUtil's default component and then call the deprecated full forms.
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
import com.garmedex.common.widget.HeadView;

public abstract class PlatformAuthorListPageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View businessLine;

  @NonNull
  public final TextView cluePlatformAuthorStatus;

  @NonNull
  public final View firstBg;

  /**
   * Despite its name this is a ConstraintLayout container, unlike p6View and p9View, which are
   * constraint Group helpers.
   */
  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final TextView highPlatformAuthorStatus;

  @NonNull
  public final TextView isBusinessTv;

  @NonNull
  public final TextView isMainAccountTv;

  @NonNull
  public final TextView lessDay;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView openPlatformAuthorStatus;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility changes every view
   * it references in the parent layout.
   */
  @NonNull
  public final Group p6View;

  @NonNull
  public final Group p9View;

  @NonNull
  public final ImageView platformImg;

  @NonNull
  public final TextView serverPlatformAuthorStatus;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userName;

  /**
   * Parameters arrive sorted by field name, not in layout order. Every view must go into its
   * matching slot, and because several share the TextView or View type, two swapped arguments
   * would still compile.
   */
  protected PlatformAuthorListPageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View businessLine, TextView cluePlatformAuthorStatus, View firstBg,
      ConstraintLayout group, TextView highPlatformAuthorStatus, TextView isBusinessTv,
      TextView isMainAccountTv, TextView lessDay, View line1, View line2, View line3, View line4,
      TextView openPlatformAuthorStatus, Group p6View, Group p9View, ImageView platformImg,
      TextView serverPlatformAuthorStatus, TextView tv, TextView tv1, TextView tv3, TextView tv4,
      HeadView userHead, TextView userInfo, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessLine = businessLine;
    this.cluePlatformAuthorStatus = cluePlatformAuthorStatus;
    this.firstBg = firstBg;
    this.group = group;
    this.highPlatformAuthorStatus = highPlatformAuthorStatus;
    this.isBusinessTv = isBusinessTv;
    this.isMainAccountTv = isMainAccountTv;
    this.lessDay = lessDay;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.openPlatformAuthorStatus = openPlatformAuthorStatus;
    this.p6View = p6View;
    this.p9View = p9View;
    this.platformImg = platformImg;
    this.serverPlatformAuthorStatus = serverPlatformAuthorStatus;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.userHead = userHead;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @NonNull
  public static PlatformAuthorListPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorListPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument ties the returned binding type to this layout id.
    return ViewDataBinding.<PlatformAuthorListPageItemLayoutBinding>inflateInternal(inflater, R.layout.platform_author_list_page_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlatformAuthorListPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorListPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root element are not applied until
    // the view is added to a container.
    return ViewDataBinding.<PlatformAuthorListPageItemLayoutBinding>inflateInternal(inflater, R.layout.platform_author_list_page_item_layout, null, false, component);
  }

  public static PlatformAuthorListPageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformAuthorListPageItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from platform_author_list_page_item_layout.
    return (PlatformAuthorListPageItemLayoutBinding)bind(component, view, R.layout.platform_author_list_page_item_layout);
  }
}
