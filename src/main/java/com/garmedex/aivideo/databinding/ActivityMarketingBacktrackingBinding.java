/*
 * Declares typed view references for the marketing backtracking layout: a toolbar, a refresh
 * layout, a person card with avatar, fan marker, name, id, tag flow and location fields, a list
 * and a private-letter text. A subclass resolves each view and passes it through the protected
 * constructor, which stores them in final fields. The static inflate and bind methods are the
 * entry points; each targets the same layout id and lets the data-binding runtime build or attach
 * the concrete binding, using the default component unless one is passed in.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.widget.flowlayout.TagFlowLayout;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMarketingBacktrackingBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout conPersonCard;

  @NonNull
  public final TextView isFans;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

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
  public final TextView tvPrivateLetterTa;

  /**
   * Views arrive already resolved and are stored as given; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected ActivityMarketingBacktrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conPersonCard, TextView isFans,
      ImageFilterView ivAvatar, ImageView ivDivider, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, TagFlowLayout tagFlowLayout, LanroRexToolBar toolbar, TextView tvId,
      TextView tvLocation, TextView tvName, TextView tvPrivateLetterTa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conPersonCard = conPersonCard;
    this.isFans = isFans;
    this.ivAvatar = ivAvatar;
    this.ivDivider = ivDivider;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tagFlowLayout = tagFlowLayout;
    this.toolbar = toolbar;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPrivateLetterTa = tvPrivateLetterTa;
  }

  @NonNull
  public static ActivityMarketingBacktrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingBacktrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when it is not, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityMarketingBacktrackingBinding>inflateInternal(inflater, R.layout.activity_marketing_backtracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingBacktrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingBacktrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityMarketingBacktrackingBinding>inflateInternal(inflater, R.layout.activity_marketing_backtracking, null, false, component);
  }

  public static ActivityMarketingBacktrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingBacktrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime pick the binding type; the cast narrows its generic result to
    // this class.
    return (ActivityMarketingBacktrackingBinding)bind(component, view, R.layout.activity_marketing_backtracking);
  }
}
