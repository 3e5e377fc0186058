package com.garmedex.aivideo.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.garmedex.aivideo.R;
import com.garmedex.aivideo.widget.flowlayout.TagFlowLayout;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCrmDialogueBinding extends ViewDataBinding {
  @NonNull
  public final TextView isFans;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final LinearLayout llNewTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDialogue;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewCount;

  protected ActivityCrmDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView isFans, ImageView ivAvatar, View ivDivider, LinearLayout llNewTip, SmartRefreshLayout refreshLayout, RecyclerView rvDialogue, TagFlowLayout tagFlowLayout, LanroRexToolBar toolbar, TextView tvId, TextView tvLocation, TextView tvName, TextView tvNewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isFans = isFans;
    this.ivAvatar = ivAvatar;
    this.ivDivider = ivDivider;
    this.llNewTip = llNewTip;
    this.refreshLayout = refreshLayout;
    this.rvDialogue = rvDialogue;
    this.tagFlowLayout = tagFlowLayout;
    this.toolbar = toolbar;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNewCount = tvNewCount;
  }

  @NonNull
  public static ActivityCrmDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmDialogueBinding>inflateInternal(inflater, R.layout.activity_crm_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmDialogueBinding>inflateInternal(inflater, R.layout.activity_crm_dialogue, null, false, component);
  }

  public static ActivityCrmDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCrmDialogueBinding)bind(component, view, R.layout.activity_crm_dialogue);
  }
}
