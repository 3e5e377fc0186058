/*
 * Binds eight views of R.layout.tvu_dialog_lottery_members. Among them are a
 * MaxHeightRecyclerview, a count text, a tip text named for the empty case, a LinearLayout named
 * as the list container, and an ImageView field named loadingProgressBar. The factories inflate
 * the layout or wrap an existing view through ViewDataBinding, and the protected constructor
 * stores the views the subclass located. The binding only exposes views; any list data, adapter or
 * switching between the loading, empty and list states is applied by the caller through these
 * fields.
 */
package com.bytedance.live.sdk.databinding;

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

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.MaxHeightRecyclerview;

public abstract class TvuDialogLotteryMembersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  /**
   * Declared as ImageView, so only ImageView members are reachable through this reference.
   */
  @NonNull
  public final ImageView loadingProgressBar;

  @NonNull
  public final LinearLayout memberListContainer;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final TextView noneMemberTip;

  /**
   * Nothing in this binding configures this list, so its setup belongs to the caller.
   */
  @NonNull
  public final MaxHeightRecyclerview recyclerView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical order of the fields. The two ImageViews come first and four
   * TextViews are spread among the rest, so their positions must not be swapped.
   */
  protected TvuDialogLotteryMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, ImageView loadingProgressBar,
      LinearLayout memberListContainer, TextView membersCount, TextView noneMemberTip,
      MaxHeightRecyclerview recyclerView, TextView tips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.loadingProgressBar = loadingProgressBar;
    this.memberListContainer = memberListContainer;
    this.membersCount = membersCount;
    this.noneMemberTip = noneMemberTip;
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.title = title;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static TvuDialogLotteryMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryMembersBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_members, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree, because the parent is null and attachToRoot is false.
   */
  @NonNull
  public static TvuDialogLotteryMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryMembersBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_members, null, false, component);
  }

  /**
   * Wraps a view already inflated from tvu_dialog_lottery_members.
   */
  public static TvuDialogLotteryMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLotteryMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuDialogLotteryMembersBinding)bind(component, view, R.layout.tvu_dialog_lottery_members);
  }
}
