/*
 * Typed view holder for the activity_case_detail_paging layout that also carries one bindable
 * variable, a CaseDetailActivityViewModel. The final view fields are filled once through the
 * protected constructor by a subclass, which also supplies setViewModel. getViewModel reads
 * mViewModel directly. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * inflateInternal or bind with this layout's id, so callers get the right subclass without naming
 * it.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.viewpager.VideoViewPager;
import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.template.R;
import com.garmedex.template.case_edit.CaseDetailActivityViewModel;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityCaseDetailPagingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flIntroduce;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final LottieAnimationView lavIntroduce;

  @NonNull
  public final LinearLayout llShowInfo;

  @NonNull
  public final LinearLayout llTakeSameStyle;

  @NonNull
  public final LinearLayout llTemplateContent;

  @NonNull
  public final View loading;

  @NonNull
  public final LinearLayout shareTo;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvCaseDuration;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvStoryboards;

  @NonNull
  public final TextView tvTools;

  @NonNull
  public final VideoViewPager videoViewpager;

  @Bindable
  protected CaseDetailActivityViewModel mViewModel;

  protected ActivityCaseDetailPagingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, FrameLayout flBottom, FrameLayout flIntroduce,
      ImageView img, ImageView imgLoading, ImageView ivFold, LottieAnimationView lavIntroduce,
      LinearLayout llShowInfo, LinearLayout llTakeSameStyle, LinearLayout llTemplateContent,
      View loading, LinearLayout shareTo, LanroRexToolBar toolbar, TextView tvCaseDuration,
      TextView tvCategoryName, TextView tvStoryboards, TextView tvTools,
      VideoViewPager videoViewpager) {
    // The parent is set up first with the component, root and local field count; the eighteen view
    // references follow, each assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flBottom = flBottom;
    this.flIntroduce = flIntroduce;
    this.img = img;
    this.imgLoading = imgLoading;
    this.ivFold = ivFold;
    this.lavIntroduce = lavIntroduce;
    this.llShowInfo = llShowInfo;
    this.llTakeSameStyle = llTakeSameStyle;
    this.llTemplateContent = llTemplateContent;
    this.loading = loading;
    this.shareTo = shareTo;
    this.toolbar = toolbar;
    this.tvCaseDuration = tvCaseDuration;
    this.tvCategoryName = tvCategoryName;
    this.tvStoryboards = tvStoryboards;
    this.tvTools = tvTools;
    this.videoViewpager = videoViewpager;
  }

  /**
   * Declared abstract so the subclass decides what storing a new view model involves, such as
   * whether it schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CaseDetailActivityViewModel viewModel);

  @Nullable
  public CaseDetailActivityViewModel getViewModel() {
    // This returns null until setViewModel or setVariable with BR.viewModel has been called with a
    // non-null model.
    return mViewModel;
  }

  @NonNull
  public static ActivityCaseDetailPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters during inflation, as with
    // LayoutInflater, and the new tree stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaseDetailPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, and the type argument only fixes the compile-time
    // return type.
    return ViewDataBinding.<ActivityCaseDetailPagingBinding>inflateInternal(inflater, R.layout.activity_case_detail_paging, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaseDetailPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaseDetailPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach return a parentless tree; the caller attaches getRoot(), for
    // example through setContentView.
    return ViewDataBinding.<ActivityCaseDetailPagingBinding>inflateInternal(inflater, R.layout.activity_case_detail_paging, null, false, component);
  }

  public static ActivityCaseDetailPagingBinding bind(@NonNull View view) {
    // Intended for a view already inflated from activity_case_detail_paging; it forwards with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCaseDetailPagingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by activity_case_detail_paging, so the view must be the root of that
    // layout for the cast to succeed.
    return (ActivityCaseDetailPagingBinding)bind(component, view, R.layout.activity_case_detail_paging);
  }
}
