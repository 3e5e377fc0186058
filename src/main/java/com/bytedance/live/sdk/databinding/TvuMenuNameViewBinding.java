/*
 * Declares the binding type for the tvu_menu_name_view layout, which holds a CommentModel and a
 * MenuPagerModel as bindable variables whose setters a subclass supplies. All inflate and bind
 * factories resolve to R.layout.tvu_menu_name_view. The short overloads pass DataBindingUtil's
 * default component on to the longer ones, so a caller gets a concrete binding without naming the
 * implementation class.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;

public abstract class TvuMenuNameViewBinding extends ViewDataBinding {
  @Bindable
  protected CommentModel mCommentModel;

  @Bindable
  protected MenuPagerModel mMenuPagerModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * passes 2, one for each model.
   */
  protected TvuMenuNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can register the model for change callbacks and mark its dirty
   * bit before asking for a rebind.
   */
  public abstract void setCommentModel(@Nullable CommentModel commentModel);

  @Nullable
  public CommentModel getCommentModel() {
    return mCommentModel;
  }

  public abstract void setMenuPagerModel(@Nullable MenuPagerModel menuPagerModel);

  @Nullable
  public MenuPagerModel getMenuPagerModel() {
    return mMenuPagerModel;
  }

  @NonNull
  public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuMenuNameViewBinding>inflateInternal(inflater, R.layout.tvu_menu_name_view, root, attachToRoot, component);
  }

  @NonNull
  public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached.
    return ViewDataBinding.<TvuMenuNameViewBinding>inflateInternal(inflater, R.layout.tvu_menu_name_view, null, false, component);
  }

  public static TvuMenuNameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuMenuNameViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from tvu_menu_name_view.
    return (TvuMenuNameViewBinding)bind(component, view, R.layout.tvu_menu_name_view);
  }
}
