/*
 * Exposes the views of platform_author_other_list_page_item_layout as final fields: a background
 * view, avatar, platform image, name and info texts, and a reason title and value alongside
 * failedReasonGroup. The concrete subclass supplies each view once through the protected
 * constructor. inflate builds the tree from the layout id and bind wraps one already inflated,
 * while the short overloads fill in DataBindingUtil's default component.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.HeadView;

public abstract class PlatformAuthorOtherListPageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can show or hide those views together.
   */
  @NonNull
  public final Group failedReasonGroup;

  @NonNull
  public final ImageView platformImg;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow field-name order; the two reason TextViews sit next to each other, so
   * swapping them would still compile.
   */
  protected PlatformAuthorOtherListPageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bg, Group failedReasonGroup, ImageView platformImg,
      TextView reasonTitle, TextView reasonValue, HeadView userHead, TextView userInfo,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.failedReasonGroup = failedReasonGroup;
    this.platformImg = platformImg;
    this.reasonTitle = reasonTitle;
    this.reasonValue = reasonValue;
    this.userHead = userHead;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @NonNull
  public static PlatformAuthorOtherListPageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorOtherListPageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout parameters and the view
    // is returned unattached.
    return ViewDataBinding.<PlatformAuthorOtherListPageItemLayoutBinding>inflateInternal(inflater, R.layout.platform_author_other_list_page_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlatformAuthorOtherListPageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorOtherListPageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are dropped until the view is
    // added to a container.
    return ViewDataBinding.<PlatformAuthorOtherListPageItemLayoutBinding>inflateInternal(inflater, R.layout.platform_author_other_list_page_item_layout, null, false, component);
  }

  public static PlatformAuthorOtherListPageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformAuthorOtherListPageItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from platform_author_other_list_page_item_layout.
    return (PlatformAuthorOtherListPageItemLayoutBinding)bind(component, view, R.layout.platform_author_other_list_page_item_layout);
  }
}
