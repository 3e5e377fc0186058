/*
 * Declares the binding for the comment layout. It holds the view pager, keeps the three bindable
 * variables that a concrete binding reads, and offers static ways to inflate the layout or attach
 * to a view already inflated from it. The setters are abstract so the concrete binding can record
 * dirty bits and trigger a rebind, while the getters only return the stored field. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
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
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;

public abstract class TvuCommentLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager commentPager;

  @Bindable
  protected MenuPagerModel mMenuPagerModel;

  @Bindable
  protected CommentModel mCommentConfig;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount is how many observable variables the subclass tracks; the concrete binding
   * passes 3.
   */
  protected TvuCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager commentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentPager = commentPager;
  }

  public abstract void setMenuPagerModel(@Nullable MenuPagerModel menuPagerModel);

  @Nullable
  public MenuPagerModel getMenuPagerModel() {
    return mMenuPagerModel;
  }

  public abstract void setCommentConfig(@Nullable CommentModel commentConfig);

  @Nullable
  public CommentModel getCommentConfig() {
    return mCommentConfig;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  @NonNull
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, and root then only supplies
    // layout parameters.
    return ViewDataBinding.<TvuCommentLayoutBinding>inflateInternal(inflater, R.layout.tvu_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching means the returned root view stands alone until the caller adds
    // it somewhere.
    return ViewDataBinding.<TvuCommentLayoutBinding>inflateInternal(inflater, R.layout.tvu_comment_layout, null, false, component);
  }

  @NonNull
  public static TvuCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (TvuCommentLayoutBinding)bind(component, view, R.layout.tvu_comment_layout);
  }
}
