/*
 * Holds the views of the daily war report layout as final fields. These include the empty-state
 * text and image, an error refresh container, a loading view, the root group, a tab strip with its
 * companion, a toolbar and a ViewPager2. Static methods either inflate the layout or bind a view
 * that was inflated earlier. The overloads that take a component reach
 * ViewDataBinding.inflateInternal or the base bind lookup with one fixed layout id. Those without
 * one pass DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.garmedex.common.utils.tablayout.CustomTabLayoutCompanion;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDailyWarReportBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SmartRefreshLayout errorLayout;
    @NonNull
    public final View loading;
    @NonNull
    public final ImageView rankEmptyImg;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CustomTabLayout tabLayout;
    /**
     * A second tab strip type kept beside tabLayout in the same layout. Both are final and filled
     * from the same inflation.
     */
    @NonNull
    public final CustomTabLayoutCompanion tabLayoutCompanion;
    @NonNull
    public final LanroRexToolBar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Nine views arrive in the order the concrete binding supplies them, and each is stored once
     * in the field of the same name. Because rootView is one of the parameters, the root group is
     * available as a typed field.
     */
    protected FragmentDailyWarReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText, SmartRefreshLayout errorLayout, View loading, ImageView rankEmptyImg
        , ConstraintLayout rootView, CustomTabLayout tabLayout, CustomTabLayoutCompanion tabLayoutCompanion
        , LanroRexToolBar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.errorLayout = errorLayout;
        this.loading = loading;
        this.rankEmptyImg = rankEmptyImg;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tabLayoutCompanion = tabLayoutCompanion;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentDailyWarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root no parent layout params are applied. With attachToRoot true and a
        // non-null root, the layout becomes a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyWarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed on unchanged, and the deprecated mark applies only to
        // this component-taking form.
        return ViewDataBinding.<FragmentDailyWarReportBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_daily_war_report, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDailyWarReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyWarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyWarReportBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_daily_war_report, null, false, component);
    }
    /**
     * For a root view of this layout that was inflated elsewhere, using the default component.
     */
    public static FragmentDailyWarReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDailyWarReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base lookup, keyed by this layout id, is cast to this type.
        return (FragmentDailyWarReportBinding)bind(component, view, com.garmedex.college.R.layout.fragment_daily_war_report);
    }
}
