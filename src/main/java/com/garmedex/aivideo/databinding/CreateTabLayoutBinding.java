/*
 * Exposes twelve views of create_tab_layout as public final fields, among them a
 * SmartRefreshLayout, a CustomTabLayout with its CustomTabLayoutCompanion, and a ViewPager2.
 * CreateTabLayoutBindingImpl, in the same package, finds those views in one pass and passes them
 * to the protected constructor. Callers get an instance through inflate for a new tree or bind for
 * an existing one. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.garmedex.common.utils.tablayout.CustomTabLayoutCompanion;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CreateTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout errorLayout;

  @NonNull
  public final View firstTabIndicator;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final ConstraintLayout firstTabTextLayout;

  @NonNull
  public final LinearLayout ivSearch;

  @NonNull
  public final View loading;

  @NonNull
  public final ImageView rankEmptyImg;

  /**
   * rootView is a ConstraintLayout found by id inside the layout. CreateTabLayoutBindingImpl takes
   * it from slot 3, while the outer root, returned by getRoot, comes from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTabLayoutCompanion tabLayoutCompanion;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * CreateTabLayoutBindingImpl fills each parameter from a fixed slot of its bindings array, for
   * example emptyText from slot 5 and viewPager from slot 12. Reordering the parameters here
   * requires the same reordering in its super call. Several parameters share a type, such as the
   * TextViews, the ConstraintLayouts and the two plain Views, so a swap among them still compiles.
   */
  protected CreateTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, SmartRefreshLayout errorLayout, View firstTabIndicator,
      TextView firstTabText, ConstraintLayout firstTabTextLayout, LinearLayout ivSearch,
      View loading, ImageView rankEmptyImg, ConstraintLayout rootView, CustomTabLayout tabLayout,
      CustomTabLayoutCompanion tabLayoutCompanion, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.firstTabIndicator = firstTabIndicator;
    this.firstTabText = firstTabText;
    this.firstTabTextLayout = firstTabTextLayout;
    this.ivSearch = ivSearch;
    this.loading = loading;
    this.rankEmptyImg = rankEmptyImg;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutCompanion = tabLayoutCompanion;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CreateTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, only supplies layout parameters for the inflated
    // tree.
    return ViewDataBinding.<CreateTabLayoutBinding>inflateInternal(inflater, R.layout.create_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<CreateTabLayoutBinding>inflateInternal(inflater, R.layout.create_tab_layout, null, false, component);
  }

  public static CreateTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for an already inflated view.
    // The result is cast to CreateTabLayoutBinding.
    return (CreateTabLayoutBinding)bind(component, view, R.layout.create_tab_layout);
  }
}
