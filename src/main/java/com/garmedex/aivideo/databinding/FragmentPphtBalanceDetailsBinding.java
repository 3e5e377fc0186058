/*
 * Holds direct references to the views of the fragment_ppht_balance_details layout and offers
 * static factories that either inflate that layout or wrap a tree that is already inflated. Each
 * factory ends in a ViewDataBinding helper that builds the concrete subclass for the layout id.
 * That subclass finds the views in the tree and hands them to the constructor here. Callers read
 * the public final fields once a factory returns, and no field is reassigned afterwards.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPphtBalanceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flStatusBar;

    @NonNull
    public final FrameLayout flToolbar;

    @NonNull
    public final View loading;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final LanroRexToolBar toolbar;

    @NonNull
    public final TextView tvAccountBalance;

    @NonNull
    public final TextView tvAccountBalanceDouyin;

    @NonNull
    public final TextView tvAccountBalanceKuaishou;

    @NonNull
    public final TextView tvAccountBalanceLabel;

    @NonNull
    public final View viewToolbar;

    /**
     * The subclass passes the views in the order it casts them from its mapped array. Swapping two
     * arguments of the same type, such as two of the TextViews, would still compile and point a
     * field at the wrong view.
     */
    protected FragmentPphtBalanceDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flStatusBar, FrameLayout flToolbar, View loading,
            NestedScrollView nsvContent, SmartRefreshLayout refreshLayout, RecyclerView rvList,
            LanroRexToolBar toolbar, TextView tvAccountBalance, TextView tvAccountBalanceDouyin,
            TextView tvAccountBalanceKuaishou, TextView tvAccountBalanceLabel, View viewToolbar) {
        // The local field count tells the base class how many observable fields to track; the
        // concrete subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.flToolbar = flToolbar;
        this.loading = loading;
        this.nsvContent = nsvContent;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAccountBalanceDouyin = tvAccountBalanceDouyin;
        this.tvAccountBalanceKuaishou = tvAccountBalanceKuaishou;
        this.tvAccountBalanceLabel = tvAccountBalanceLabel;
        this.viewToolbar = viewToolbar;
    }

    /**
     * Supplies the default binding component for the caller. With attachToRoot true the inflated
     * tree is added to root; with false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static FragmentPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding the library builds, so it must stay the layout these
        // fields describe.
        return ViewDataBinding.<FragmentPphtBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_ppht_balance_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent and no attach leaves the root view without layout
        // parameters until a container adds it.
        return ViewDataBinding.<FragmentPphtBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_ppht_balance_details, null, false, component);
    }

    /**
     * Wraps an existing view tree instead of inflating a new one; the view passed must be the root
     * of this layout.
     */
    public static FragmentPphtBalanceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPphtBalanceDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind looks up a binding by layout id and the cast narrows it; a view from a
        // different layout does not yield a binding of this type.
        return (FragmentPphtBalanceDetailsBinding)bind(component, view, R.layout.fragment_ppht_balance_details);
    }
}
