/*
 * Binds the activity_h5_video_player layout to typed view references. Each static inflate or bind
 * entry point resolves a data binding component and passes it, with the layout id, to
 * ViewDataBinding. What comes back is an instance whose thirteen final fields point at the
 * layout's views. The shorter overloads only fill in DataBindingUtil's default component and
 * forward to the deprecated overloads that take a component explicitly. So every inflate call ends
 * in one of the two inflateInternal calls, and every bind call ends in the cast below.
 */
package com.garmedex.loadh5page.databinding;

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

import com.garmedex.common.viewpager.VideoViewPager;
import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.loadh5page.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityH5VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContentFeedback;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPlayerCount;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final VideoViewPager videoViewpager;

  /**
   * Each view reference is stored once and the fields are final, so a binding instance never swaps
   * views. The component, root view and local field count go to the parent constructor unchanged.
   */
  protected ActivityH5VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivCollect, LinearLayout llBottom, LinearLayout llCollect,
      View loading, SmartRefreshLayout refreshLayout, LanroRexToolBar toolbar, TextView tvCollect,
      TextView tvContentFeedback, TextView tvLikeCount, TextView tvPlayerCount,
      TextView tvTitleInfo, VideoViewPager videoViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCollect = ivCollect;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvContentFeedback = tvContentFeedback;
    this.tvLikeCount = tvLikeCount;
    this.tvPlayerCount = tvPlayerCount;
    this.tvTitleInfo = tvTitleInfo;
    this.videoViewpager = videoViewpager;
  }

  /**
   * Forwards to the four-argument overload with the default component. As with LayoutInflater,
   * attachToRoot decides whether the inflated layout is added to root or only uses it for layout
   * parameters.
   */
  @NonNull
  public static ActivityH5VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5VideoPlayerBinding>inflateInternal(inflater, R.layout.activity_h5_video_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The chain runs inflate(inflater) to inflate(inflater, default
   * component) to inflateInternal with a null root and attachToRoot false, so the caller attaches
   * the returned root view itself.
   */
  @NonNull
  public static ActivityH5VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityH5VideoPlayerBinding>inflateInternal(inflater, R.layout.activity_h5_video_player, null, false, component);
  }

  public static ActivityH5VideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding found for this layout id being an ActivityH5VideoPlayerBinding.
   */
  @Deprecated
  public static ActivityH5VideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityH5VideoPlayerBinding)bind(component, view, R.layout.activity_h5_video_player);
  }
}
