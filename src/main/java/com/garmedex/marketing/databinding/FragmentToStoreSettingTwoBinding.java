/*
 * Gives typed access to the views of layout fragment_to_store_setting_two, either by inflating
 * that layout or by wrapping a view tree already inflated from it. Every factory method ends in
 * the data binding library: inflateInternal for inflation and bind for an existing view, each
 * given this layout id. Because the class is abstract, the object returned is a subclass that has
 * located each view and passed it to the constructor. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate, so both routes reach the same library
 * call.
 */
package com.garmedex.marketing.databinding;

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

import com.garmedex.common.widget.HeadView;
import com.garmedex.marketing.R;
import com.garmedex.marketing.widget.CustomEdittext;

public abstract class FragmentToStoreSettingTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearInputText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references together.
   */
  @NonNull
  public final Group contentView;

  @NonNull
  public final ImageView douyinNew;

  @NonNull
  public final TextView howGetIt;

  /**
   * Typed as the app's CustomEdittext rather than a platform EditText, so the view with this id in
   * the layout must be that widget for the binding to be built.
   */
  @NonNull
  public final CustomEdittext input;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView previous;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ImageView two;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userId;

  /**
   * Each argument is stored unchanged in the field of the same name. Several arguments share a
   * type, so a caller that swaps two of them still compiles but points fields at the wrong views;
   * callers must keep this exact parameter order.
   */
  protected FragmentToStoreSettingTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearInputText, Group contentView, ImageView douyinNew,
      TextView howGetIt, CustomEdittext input, ImageView next, TextView previous, ImageView right,
      TextView rightTv, TextView save, TextView tv1, TextView tv3, ImageView two, TextView twoTv,
      TextView userCompany, HeadView userHead, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearInputText = clearInputText;
    this.contentView = contentView;
    this.douyinNew = douyinNew;
    this.howGetIt = howGetIt;
    this.input = input;
    this.next = next;
    this.previous = previous;
    this.right = right;
    this.rightTv = rightTv;
    this.save = save;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.two = two;
    this.twoTv = twoTv;
    this.userCompany = userCompany;
    this.userHead = userHead;
    this.userId = userId;
  }

  /**
   * Uses root to build layout params for the inflated view. With attachToRoot true the view is
   * also added to root; with false it is only sized for it.
   */
  @NonNull
  public static FragmentToStoreSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static FragmentToStoreSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToStoreSettingTwoBinding>inflateInternal(inflater, R.layout.fragment_to_store_setting_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given layout params from a
   * container until someone adds it.
   */
  @NonNull
  public static FragmentToStoreSettingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static FragmentToStoreSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToStoreSettingTwoBinding>inflateInternal(inflater, R.layout.fragment_to_store_setting_two, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_to_store_setting_two, using the default
   * component.
   */
  public static FragmentToStoreSettingTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static FragmentToStoreSettingTwoBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The library returns a ViewDataBinding built for the layout id given here, so the cast
    // targets this layout's binding type.
    return (FragmentToStoreSettingTwoBinding)bind(component, view, R.layout.fragment_to_store_setting_two);
  }
}
