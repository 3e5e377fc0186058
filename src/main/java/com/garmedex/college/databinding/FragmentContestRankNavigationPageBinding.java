/*
 * Holds the tab strip and the ViewPager2 of the contest rank navigation page layout as final
 * fields. Static methods create the binding by inflating that layout or by binding an already
 * inflated view. The short overloads add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms that take a component. Those forms pass the layout id to
 * ViewDataBinding.inflateInternal or to the base bind lookup.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.common.utils.tablayout.CustomTabLayout;

public abstract class FragmentContestRankNavigationPageBinding extends ViewDataBinding {
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Both views come from the same inflated layout, so code that links the tab strip to the pager
     * can rely on their being siblings in one tree.
     */
    protected FragmentContestRankNavigationPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentContestRankNavigationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call, not cached in this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestRankNavigationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentContestRankNavigationPageBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_rank_navigation_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContestRankNavigationPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestRankNavigationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentContestRankNavigationPageBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_rank_navigation_page, null, false, component);
    }
    /**
     * The view passed in should be the root of this layout, since the lookup is keyed by its
     * layout id.
     */
    public static FragmentContestRankNavigationPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContestRankNavigationPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentContestRankNavigationPageBinding)bind(component, view, com.garmedex.college.R.layout.fragment_contest_rank_navigation_page);
    }
}
