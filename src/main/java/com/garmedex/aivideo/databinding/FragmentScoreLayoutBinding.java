/*
 * Holds references to the score layout's views: three parallel groups named first, second and
 * third, each a LinearLayout with a progress TextView, an ImageView and a label TextView, plus a
 * loading view, a SmartRefreshLayout and a ViewPager2. Static inflate and bind methods create the
 * binding for R.layout.fragment_score_layout. The plain overloads add the default component and
 * delegate to the deprecated ones, which call ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public abstract class FragmentScoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView firstProgress;

  @NonNull
  public final ImageView firstSelectImg;

  @NonNull
  public final TextView firstText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView secondProgress;

  @NonNull
  public final ImageView secondSelectImg;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView thirdProgress;

  @NonNull
  public final ImageView thirdSelectImg;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument position is the only thing tying each of the fifteen views to its field. For example,
   * secondProgress and thirdProgress are both TextView, so exchanging them would compile but bind
   * the wrong views.
   */
  protected FragmentScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout first, TextView firstProgress, ImageView firstSelectImg, TextView firstText,
      View loading, SmartRefreshLayout refreshLayout, LinearLayout second, TextView secondProgress,
      ImageView secondSelectImg, TextView secondText, LinearLayout third, TextView thirdProgress,
      ImageView thirdSelectImg, TextView thirdText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.firstProgress = firstProgress;
    this.firstSelectImg = firstSelectImg;
    this.firstText = firstText;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.second = second;
    this.secondProgress = secondProgress;
    this.secondSelectImg = secondSelectImg;
    this.secondText = secondText;
    this.third = third;
    this.thirdProgress = thirdProgress;
    this.thirdSelectImg = thirdSelectImg;
    this.thirdText = thirdText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever default was set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentScoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentScoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_score_layout, null, false, component);
  }

  public static FragmentScoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout id to look up the binding class for a view that is already inflated.
    return (FragmentScoreLayoutBinding)bind(component, view, R.layout.fragment_score_layout);
  }
}
