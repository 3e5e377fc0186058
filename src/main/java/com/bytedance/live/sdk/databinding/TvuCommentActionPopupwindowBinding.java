/*
 * Typed view holder for the comment action popup layout, giving direct access to its cancel, reply
 * and report buttons and to one bindable popup window variable. A caller gets an instance either
 * through an inflate overload, which creates the layout, or through bind, which wraps a root that
 * is already inflated. It then supplies the popup window through setPopupWindow. Storing that
 * value and refreshing the views are left to a subclass, because the setter is abstract.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.CommentActionBottomPopupWindow;

public abstract class TvuCommentActionPopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final Button tvuCancelBtn;

  @NonNull
  public final Button tvuReplyBtn;

  @NonNull
  public final Button tvuReportBtn;

  /**
   * Backs getPopupWindow. The field is null until a subclass's setPopupWindow stores a value in
   * it.
   */
  @Bindable
  protected CommentActionBottomPopupWindow mPopupWindow;

  protected TvuCommentActionPopupwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull Button tvuCancelBtn, @NonNull Button tvuReplyBtn,
      @NonNull Button tvuReportBtn) {
    // The base class keeps the binding component, the root view and the number of observable local
    // fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvuCancelBtn = tvuCancelBtn;
    this.tvuReplyBtn = tvuReplyBtn;
    this.tvuReportBtn = tvuReportBtn;
  }

  public abstract void setPopupWindow(@Nullable CommentActionBottomPopupWindow popupWindow);

  @Nullable
  public CommentActionBottomPopupWindow getPopupWindow() {
    return mPopupWindow;
  }

  @NonNull
  public static TvuCommentActionPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentActionPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view and does
    // not receive it as a child. The layout id decides which layout the returned binding wraps.
    return ViewDataBinding.<TvuCommentActionPopupwindowBinding>inflateInternal(inflater, R.layout.tvu_comment_action_popupwindow, root, attachToRoot, component);
  }

  @NonNull
  public static TvuCommentActionPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentActionPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, so the caller must add the root view
    // to a container itself.
    return ViewDataBinding.<TvuCommentActionPopupwindowBinding>inflateInternal(inflater, R.layout.tvu_comment_action_popupwindow, null, false, component);
  }

  public static TvuCommentActionPopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuCommentActionPopupwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout, so that the result can be cast to this binding
    // type.
    return (TvuCommentActionPopupwindowBinding)bind(component, view, R.layout.tvu_comment_action_popupwindow);
  }
}
