package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

/**
 * Binding for R.layout.fragment_to_store_setting. Each final field holds one view from that
 * layout, set once when the binding is built and never reassigned.
 */
public abstract class FragmentToStoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearInputText;

  @NonNull
  public final Group contentView;

  @NonNull
  public final ImageView demoPicture;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ImageView two;

  @NonNull
  public final TextView twoTv;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this order.
   * Swapping two views of the same type, such as tv1 and tv3, still compiles but wires the wrong
   * widget.
   */
  protected FragmentToStoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearInputText, Group contentView, ImageView demoPicture, EditText inputName,
      ImageView next, ImageView right, TextView rightTv, TextView save, TextView tv1, TextView tv2,
      TextView tv3, ImageView two, TextView twoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearInputText = clearInputText;
    this.contentView = contentView;
    this.demoPicture = demoPicture;
    this.inputName = inputName;
    this.next = next;
    this.right = right;
    this.rightTv = rightTv;
    this.save = save;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.two = two;
    this.twoTv = twoTv;
  }

  @NonNull
  public static FragmentToStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. With attachToRoot false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static FragmentToStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToStoreSettingBinding>inflateInternal(inflater, R.layout.fragment_to_store_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static FragmentToStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the XML root are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<FragmentToStoreSettingBinding>inflateInternal(inflater, R.layout.fragment_to_store_setting, null, false, component);
  }

  public static FragmentToStoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static FragmentToStoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_to_store_setting, not from
    // another layout.
    return (FragmentToStoreSettingBinding)bind(component, view, R.layout.fragment_to_store_setting);
  }
}
