/*
 * Holds final references to the views of the shooting_list_item_layout resource, among them an
 * image, a name row and a CustomFlowLayout, and offers static factories that inflate the layout or
 * wrap a view already inflated from it. Overloads without a component look up the default one in
 * DataBindingUtil and forward to their deprecated counterparts, which pass the layout id to
 * ViewDataBinding. A concrete subclass supplies the views through the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomFlowLayout;

public abstract class ShootingListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llShootingName;

  @NonNull
  public final TextView one;

  @NonNull
  public final ImageView shootingImg;

  @NonNull
  public final TextView shootingName;

  @NonNull
  public final CustomFlowLayout tagFlowLayout;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Stores each view once. The parameter order, not the field order, decides which argument lands
   * in which field, so a subclass must pass the views in exactly this sequence.
   */
  protected ShootingListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llShootingName, TextView one, ImageView shootingImg,
      TextView shootingName, CustomFlowLayout tagFlowLayout, TextView three, TextView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShootingName = llShootingName;
    this.one = one;
    this.shootingImg = shootingImg;
    this.shootingName = shootingName;
    this.tagFlowLayout = tagFlowLayout;
    this.three = three;
    this.two = two;
  }

  @NonNull
  public static ShootingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, which suits list item views
    // that the list attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShootingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShootingListItemLayoutBinding>inflateInternal(inflater, R.layout.shooting_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShootingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShootingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from a container.
    return ViewDataBinding.<ShootingListItemLayoutBinding>inflateInternal(inflater, R.layout.shooting_list_item_layout, null, false, component);
  }

  public static ShootingListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShootingListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from this layout; the cast narrows the base result of
    // ViewDataBinding.bind.
    return (ShootingListItemLayoutBinding)bind(component, view, R.layout.shooting_list_item_layout);
  }
}
