/*
 * Exposes fifteen views of the private new-message item layout as typed fields, among them two
 * constraint Groups, a CustomFlowLayout, a HeadView and two plain Views. The factories inflate
 * R.layout.marketing_private_new_item_layout or bind an existing view of it, and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 * MarketingPrivateNewItemLayoutBindingImpl fills these fields by casting slots of the view array
 * that the library maps from the root. That cast order must match the parameter order of the
 * constructor here.
 */
package com.garmedex.marketing.databinding;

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

import com.garmedex.common.widget.CustomFlowLayout;
import com.garmedex.common.widget.HeadView;
import com.garmedex.marketing.R;

/**
 * Abstract, so instances come only from a subclass or the static factories below.
 */
public abstract class MarketingPrivateNewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Group allLocationGroup;

  @NonNull
  public final ImageView cityLocation;

  @NonNull
  public final Group cityLocationGroup;

  /**
   * This is the layout's root view, not a child. The subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clMarketingPrivateNewItemLayout;

  @NonNull
  public final TextView date;

  /**
   * Typed as a plain View rather than a widget, so callers can only use View methods on it without
   * a cast.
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
  public final HeadView userHead;

  /**
   * The parameters are in alphabetical order of field name, not in layout order. A subclass must
   * pass its views in exactly this order, since same-typed neighbours would be silently swapped.
   */
  protected MarketingPrivateNewItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group allLocationGroup, ImageView cityLocation, Group cityLocationGroup,
      ConstraintLayout clMarketingPrivateNewItemLayout, TextView date, View hasUnReadMsg,
      ImageView isDemo, TextView isFans, TextView justCity, View line, TextView locationAll,
      ImageView locationAllImg, TextView newMsg, CustomFlowLayout tagFlowLayout,
      HeadView userHead) {
    // Must run first: the library records component, root and observed-field count before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.allLocationGroup = allLocationGroup;
    this.cityLocation = cityLocation;
    this.cityLocationGroup = cityLocationGroup;
    this.clMarketingPrivateNewItemLayout = clMarketingPrivateNewItemLayout;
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
    this.userHead = userHead;
  }

  @NonNull
  public static MarketingPrivateNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MarketingPrivateNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns its binding. When attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<MarketingPrivateNewItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_private_new_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingPrivateNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the view is created with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MarketingPrivateNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached root, so the caller must add it to a parent
    // before it is shown.
    return ViewDataBinding.<MarketingPrivateNewItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_private_new_item_layout, null, false, component);
  }

  public static MarketingPrivateNewItemLayoutBinding bind(@NonNull View view) {
    // Resolves the component from DataBindingUtil before the library lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MarketingPrivateNewItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of marketing_private_new_item_layout for this cast to hold. Otherwise
    // ClassCastException is thrown.
    return (MarketingPrivateNewItemLayoutBinding)bind(component, view, R.layout.marketing_private_new_item_layout);
  }
}
