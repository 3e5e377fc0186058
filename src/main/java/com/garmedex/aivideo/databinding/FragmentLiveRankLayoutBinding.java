/*
 * Exposes the TabLayout and ViewPager of fragment_live_rank_layout as final fields and provides
 * static factories that inflate that layout or bind to a view already built from it. Each factory
 * passes R.layout.fragment_live_rank_layout to the ViewDataBinding helpers, and the protected
 * constructor stores the two views it receives.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmedex.aivideo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLiveRankLayoutBinding extends ViewDataBinding {

    /**
     * This binding only holds the two views. Nothing here links the tabs to the pager or gives the
     * pager an adapter.
     */
    @NonNull
    public final TabLayout rankTabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The arguments come in a fixed order, TabLayout first and then ViewPager, and callers of this
     * constructor must keep that order.
     */
    protected FragmentLiveRankLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TabLayout rankTabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankTabLayout = rankTabLayout;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot chooses whether the inflated root is added to root; when it is false, root only
     * supplies layout params.
     */
    @NonNull
    public static FragmentLiveRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_rank_layout, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout params on the layout's root element are not resolved
     * against one.
     */
    @NonNull
    public static FragmentLiveRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_rank_layout, null, false, component);
    }

    /**
     * Uses the default component, which is null unless one was set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static FragmentLiveRankLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveRankLayoutBinding)bind(component, view, R.layout.fragment_live_rank_layout);
    }
}
