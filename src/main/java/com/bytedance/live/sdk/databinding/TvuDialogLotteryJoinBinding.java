/*
 * Gives typed access to ten views of R.layout.tvu_dialog_lottery_join. These are six TextViews for
 * award, requirement and title text, a CardView named as the requirement-detail container, a
 * LinearLayout named timeLl, a close ImageView and a RoundTextView confirm control. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass and supplies each view to the protected constructor in parameter order. No data
 * variables are declared, so callers set text and visibility through the fields.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.RoundTextView;

public abstract class TvuDialogLotteryJoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView awardCount;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final TextView awardRequirement;

  @NonNull
  public final TextView awardRequirementDetail;

  /**
   * The only androidx.cardview type in these bindings, so this layout needs that library on the
   * classpath.
   */
  @NonNull
  public final CardView awardRequirementDetailContainer;

  @NonNull
  public final TextView awardRequirementTip;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RoundTextView confirmBtn;

  /**
   * A plain LinearLayout. Nothing here fills it, so any child views come from the layout or from
   * the caller.
   */
  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView title;

  /**
   * Six of the ten parameters are TextView, and they follow the alphabetical order of the field
   * names. A subclass that swapped two of them would still compile but would, for example, write
   * the award name into the count view.
   */
  protected TvuDialogLotteryJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awardCount, TextView awardName, TextView awardRequirement,
      TextView awardRequirementDetail, CardView awardRequirementDetailContainer,
      TextView awardRequirementTip, ImageView closeBtn, RoundTextView confirmBtn,
      LinearLayout timeLl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardCount = awardCount;
    this.awardName = awardName;
    this.awardRequirement = awardRequirement;
    this.awardRequirementDetail = awardRequirementDetail;
    this.awardRequirementDetailContainer = awardRequirementDetailContainer;
    this.awardRequirementTip = awardRequirementTip;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.timeLl = timeLl;
    this.title = title;
  }

  /**
   * Uses the default component. attachToRoot decides whether root becomes the parent or only
   * supplies layout parameters.
   */
  @NonNull
  public static TvuDialogLotteryJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryJoinBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_join, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place getRoot() into a window or container
   * itself.
   */
  @NonNull
  public static TvuDialogLotteryJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLotteryJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLotteryJoinBinding>inflateInternal(inflater, R.layout.tvu_dialog_lottery_join, null, false, component);
  }

  /**
   * Wraps an existing view of tvu_dialog_lottery_join. A view from another layout cannot yield
   * this type.
   */
  public static TvuDialogLotteryJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLotteryJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvuDialogLotteryJoinBinding)bind(component, view, R.layout.tvu_dialog_lottery_join);
  }
}
