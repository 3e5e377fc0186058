/*
 * Typed references to the six views of the add_friend_dialog_layout resource, with static methods
 * that inflate the resource or wrap an existing tree built from it. Each overload ends in the data
 * binding library, which creates the concrete subclass and passes the found views to the protected
 * constructor. The constructor keeps them in final fields, fixed for the life of the binding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class AddFriendDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tipTv1;

  /**
   * Four parameters are TextViews, so their order must match the caller's. A swap compiles but
   * binds text to the wrong view.
   */
  protected AddFriendDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogContent, ImageView icon, View line, TextView sureBtn,
      TextView tipTv, TextView tipTv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContent = dialogContent;
    this.icon = icon;
    this.line = line;
    this.sureBtn = sureBtn;
    this.tipTv = tipTv;
    this.tipTv1 = tipTv1;
  }

  @NonNull
  public static AddFriendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddFriendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the tree is added to
    // root.
    return ViewDataBinding.<AddFriendDialogLayoutBinding>inflateInternal(inflater, R.layout.add_friend_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddFriendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddFriendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated tree detached and without container layout
    // params.
    return ViewDataBinding.<AddFriendDialogLayoutBinding>inflateInternal(inflater, R.layout.add_friend_dialog_layout, null, false, component);
  }

  public static AddFriendDialogLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddFriendDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding for this layout id to this type.
    return (AddFriendDialogLayoutBinding)bind(component, view, R.layout.add_friend_dialog_layout);
  }
}
