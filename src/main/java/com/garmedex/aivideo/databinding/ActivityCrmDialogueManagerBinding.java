/*
 * Holds typed, non-null references to nineteen views of the activity_crm_dialogue_manager layout
 * and offers static ways to obtain them. The inflate overloads build the view tree from that
 * layout, and the bind overloads wrap a tree that is already inflated. In both cases the data
 * binding library creates the concrete subclass, whose constructor locates each view and passes it
 * to the constructor here. Each overload without a component argument delegates to its deprecated
 * counterpart with DataBindingUtil.getDefaultComponent(), so every entry style runs through one
 * code path. After creation, callers read the public final fields, which are never reassigned.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexSelectorFilterTitleBanner;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCrmDialogueManagerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTopData;

  @NonNull
  public final LinearLayout hsvFilter;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Typed as a plain View, so callers get only View methods such as setVisibility unless they
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout retentionLayout;

  @NonNull
  public final RecyclerView rvDialogue;

  @NonNull
  public final LanroRexSelectorFilterTitleBanner selectorPrivateLetter;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvDoubtCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final AppCompatTextView tvHasLeaveInfo;

  @NonNull
  public final TextView tvIsSend;

  @NonNull
  public final AppCompatTextView tvNotLeaveInfo;

  @NonNull
  public final AppCompatTextView tvPplk;

  @NonNull
  public final AppCompatTextView tvSelectCity;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerLeft;

  @NonNull
  public final View vDividerRight;

  /**
   * Parameters follow the field declaration order, and a subclass must pass its views in exactly
   * this order. Many neighbours share a type, such as the three trailing Views or the
   * AppCompatTextView run, so a swap would still compile but wire the wrong view to a field.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityCrmDialogueManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvTopData, LinearLayout hsvFilter, ImageView ivFilter,
      View loading, SmartRefreshLayout refreshLayout, ConstraintLayout retentionLayout,
      RecyclerView rvDialogue, LanroRexSelectorFilterTitleBanner selectorPrivateLetter,
      LanroRexToolBar toolbar, TextView tvDoubtCount, TextView tvFilter,
      AppCompatTextView tvHasLeaveInfo, TextView tvIsSend, AppCompatTextView tvNotLeaveInfo,
      AppCompatTextView tvPplk, AppCompatTextView tvSelectCity, View vDivider, View vDividerLeft,
      View vDividerRight) {
    // The base class keeps the component and the root view. getRoot() later returns that root
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTopData = cvTopData;
    this.hsvFilter = hsvFilter;
    this.ivFilter = ivFilter;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.retentionLayout = retentionLayout;
    this.rvDialogue = rvDialogue;
    this.selectorPrivateLetter = selectorPrivateLetter;
    this.toolbar = toolbar;
    this.tvDoubtCount = tvDoubtCount;
    this.tvFilter = tvFilter;
    this.tvHasLeaveInfo = tvHasLeaveInfo;
    this.tvIsSend = tvIsSend;
    this.tvNotLeaveInfo = tvNotLeaveInfo;
    this.tvPplk = tvPplk;
    this.tvSelectCity = tvSelectCity;
    this.vDivider = vDivider;
    this.vDividerLeft = vDividerLeft;
    this.vDividerRight = vDividerRight;
  }

  /**
   * Uses the default component. With a non-null root and attachToRoot false, root only supplies
   * layout parameters and the new tree is not added to it, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCrmDialogueManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmDialogueManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds the result in one step. The explicit
    // type argument lets it return this type without a cast.
    return ViewDataBinding.<ActivityCrmDialogueManagerBinding>inflateInternal(inflater, R.layout.activity_crm_dialogue_manager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML layout parameters of the top view are not resolved against
   * any container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCrmDialogueManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmDialogueManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means there is nothing to attach to and nothing to take layout
    // parameters from.
    return ViewDataBinding.<ActivityCrmDialogueManagerBinding>inflateInternal(inflater, R.layout.activity_crm_dialogue_manager, null, false, component);
  }

  /**
   * The view should be the top of a tree inflated from this same layout, since binding looks it up
   * by this layout's id.
   */
  public static ActivityCrmDialogueManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmDialogueManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ActivityCrmDialogueManagerBinding)bind(component, view, R.layout.activity_crm_dialogue_manager);
  }
}
