/*
 * Gives typed access to the views of the activity_keqing_message_push layout. These are a toolbar,
 * a SmartRefreshLayout, a ConstraintLayout with three text views, three selector banners, and
 * three included option panels, each exposed as its own LayoutKeqingPushOptionsBinding. There are
 * also plain View fields for loading and a mask. The inflate overloads inflate the layout
 * resource, and bind attaches to a view already inflated from it. The shorter overloads supply
 * DataBindingUtil's default component and delegate to the longer ones.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexSelectorFilterTitleBanner;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityKeqingMessagePushBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final LayoutKeqingPushOptionsBinding icNewPrivateLetter;

  @NonNull
  public final LayoutKeqingPushOptionsBinding icPrivateLetterLeaveInfo;

  @NonNull
  public final LayoutKeqingPushOptionsBinding icValueComment;

  /**
   * loading and viewMask are typed only as View, so no widget-specific methods are available on
   * them without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Like the ic fields, the three banners share a type and are told apart only by constructor
   * position.
   */
  @NonNull
  public final LanroRexSelectorFilterTitleBanner selectorNewPrivateLetter;

  @NonNull
  public final LanroRexSelectorFilterTitleBanner selectorPrivateLetterLeaveInfo;

  @NonNull
  public final LanroRexSelectorFilterTitleBanner selectorValueComment;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View viewMask;

  /**
   * The argument order must match the field assignments below. Swapping two arguments of the same
   * type would still compile but store the wrong views.
   */
  protected ActivityKeqingMessagePushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSetting,
      LayoutKeqingPushOptionsBinding icNewPrivateLetter,
      LayoutKeqingPushOptionsBinding icPrivateLetterLeaveInfo,
      LayoutKeqingPushOptionsBinding icValueComment, View loading, SmartRefreshLayout refreshLayout,
      LanroRexSelectorFilterTitleBanner selectorNewPrivateLetter,
      LanroRexSelectorFilterTitleBanner selectorPrivateLetterLeaveInfo,
      LanroRexSelectorFilterTitleBanner selectorValueComment, LanroRexToolBar toolbar,
      AppCompatTextView tvDesc, AppCompatTextView tvSetting, AppCompatTextView tvStatus,
      View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSetting = clSetting;
    this.icNewPrivateLetter = icNewPrivateLetter;
    this.icPrivateLetterLeaveInfo = icPrivateLetterLeaveInfo;
    this.icValueComment = icValueComment;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.selectorNewPrivateLetter = selectorNewPrivateLetter;
    this.selectorPrivateLetterLeaveInfo = selectorPrivateLetterLeaveInfo;
    this.selectorValueComment = selectorValueComment;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
    this.viewMask = viewMask;
  }

  @NonNull
  public static ActivityKeqingMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeqingMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for it. With
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityKeqingMessagePushBinding>inflateInternal(inflater, R.layout.activity_keqing_message_push, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeqingMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeqingMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root view gets no layout params from a parent.
    return ViewDataBinding.<ActivityKeqingMessagePushBinding>inflateInternal(inflater, R.layout.activity_keqing_message_push, null, false, component);
  }

  public static ActivityKeqingMessagePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeqingMessagePushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_keqing_message_push, because the cast relies on the binding
    // found for it being this type.
    return (ActivityKeqingMessagePushBinding)bind(component, view, R.layout.activity_keqing_message_push);
  }
}
