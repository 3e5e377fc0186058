/*
 * Gives typed access to the 23 views of fragment_medal_certification_process_layout that carry
 * ids. Among them are two SmartRefreshLayouts, a CustomNestedScrollView, a HeadView, a
 * ProgressBar, a ViewPager2 and many TextViews. The inflate and bind factories resolve the layout
 * id and the default DataBindingComponent and delegate to ViewDataBinding. The subclass returned
 * by those calls supplies the views to the protected constructor, which stores them in final
 * fields. After construction the references never change, so callers can keep them for the whole
 * life of the binding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomNestedScrollView;
import com.garmedex.common.widget.HeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMedalCertificationProcessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView certificate;

  @NonNull
  public final ConstraintLayout certificateBg;

  @NonNull
  public final CardView certificateLayout;

  @NonNull
  public final TextView certificateName;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final CustomNestedScrollView content;

  @NonNull
  public final TextView emptyText;

  /**
   * errorRefreshLayout and refreshLayout have the same type and differ only by the view id they
   * are taken from: error_refresh_layout versus refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout errorRefreshLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView learnNumProgress;

  @NonNull
  public final TextView learnProgress;

  @NonNull
  public final ProgressBar learnProgressBar;

  @NonNull
  public final TextView learnTextProgress;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView medalScore;

  @NonNull
  public final TextView mergerText;

  @NonNull
  public final View noHasBg;

  @NonNull
  public final TextView noHasText;

  @NonNull
  public final ImageView rankEmptyImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final HorizontalScrollView tabScrollLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the field order, not the layout order, and the subclass passes them
   * positionally. Swapping two arguments of the same type, such as two of the TextViews, would
   * still compile but wire the wrong view to a field.
   */
  protected FragmentMedalCertificationProcessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView certificate, ConstraintLayout certificateBg,
      CardView certificateLayout, TextView certificateName, TextView companyName,
      CustomNestedScrollView content, TextView emptyText, SmartRefreshLayout errorRefreshLayout,
      HeadView headView, TextView learnNumProgress, TextView learnProgress,
      ProgressBar learnProgressBar, TextView learnTextProgress, View loading, TextView medalScore,
      TextView mergerText, View noHasBg, TextView noHasText, ImageView rankEmptyImg,
      SmartRefreshLayout refreshLayout, LinearLayout tabLayout,
      HorizontalScrollView tabScrollLayout, ViewPager2 viewPager) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass for
    // this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.certificate = certificate;
    this.certificateBg = certificateBg;
    this.certificateLayout = certificateLayout;
    this.certificateName = certificateName;
    this.companyName = companyName;
    this.content = content;
    this.emptyText = emptyText;
    this.errorRefreshLayout = errorRefreshLayout;
    this.headView = headView;
    this.learnNumProgress = learnNumProgress;
    this.learnProgress = learnProgress;
    this.learnProgressBar = learnProgressBar;
    this.learnTextProgress = learnTextProgress;
    this.loading = loading;
    this.medalScore = medalScore;
    this.mergerText = mergerText;
    this.noHasBg = noHasBg;
    this.noHasText = noHasText;
    this.rankEmptyImg = rankEmptyImg;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tabScrollLayout = tabScrollLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, which may be null, and forwards to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentMedalCertificationProcessLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_certification_process_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the overload above but with no container: the root view is returned without parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalCertificationProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attachToRoot leave the inflated hierarchy detached.
    return ViewDataBinding.<FragmentMedalCertificationProcessLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_certification_process_layout, null, false, component);
  }

  public static FragmentMedalCertificationProcessLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalCertificationProcessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_medal_certification_process_layout; another
    // layout does not produce this type.
    return (FragmentMedalCertificationProcessLayoutBinding)bind(component, view, R.layout.fragment_medal_certification_process_layout);
  }
}
