/*
 * Provides typed references to six views of R.layout.tvu_dialog_lottery_result: two ImageViews
 * (close and title image) and four TextViews, one of them named as a button for checking lottery
 * members. The static factories inflate the layout or bind an existing view through
 * ViewDataBinding, which builds the concrete subclass and calls the protected constructor. The
 * class holds no variables, so text, images and click handling are set by the caller on the
 * fields.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

public abstract class TvuDialogLotteryResultBinding extends ViewDataBinding {
  /**
   * Declared as a TextView even though it is named as a button, so it acts as a button only
   * through a click listener set by the caller.
   */
  @NonNull
  public final TextView checkLotteryMembersBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dialogBottomTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  /**
   * The argument order is alphabetical by field: checkLotteryMembersBtn, closeBtn, confirmBtn,
   * dialogBottomTip, title, titleImage. The two ImageViews are separated by TextViews, so only
   * those views of the same type could be swapped silently.
   */
  protected TvuDialogLotteryResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkLotteryMembersBtn, ImageView closeBtn,
      TextView confirmBtn, TextView dialogBottomTip, TextView title, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLotteryMembersBtn = checkLotteryMembersBtn;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.dialogBottomTip = dialogBottomTip;
    this.title = title;
    this.titleImage = titleImage;
  }

  /**
   * Uses the default component. If attachToRoot is true, the result view is added to root at once.
   */
  @NonNull
  public static TvuDialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryResultBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_result, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, giving a detached tree whose root the caller installs.
   */
  @NonNull
  public static TvuDialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryResultBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_result, null, false, component);
  }

  /**
   * Binds an already inflated tvu_dialog_lottery_result view. The cast depends on the view coming
   * from that layout.
   */
  public static TvuDialogLotteryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLotteryResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvuDialogLotteryResultBinding)bind(component, view, R.layout.tvu_dialog_lottery_result);
  }
}
