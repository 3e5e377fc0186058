/*
 * Exposes the views of fragment_market_data_center as final fields, including two nested bindings
 * for included layouts, and provides static factories that inflate the layout or bind to an
 * existing view. icEmptyView and includeTop are bindings in their own right, so the views inside
 * them are reached through their fields, not directly from this class.
 * FragmentMarketDataCenterBindingImpl fills every field through the protected constructor and
 * forwards invalidation, pending checks and the lifecycle owner to the two nested bindings.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMarketDataCenterBinding extends ViewDataBinding {

    /**
     * Binding of the included common_empty_view_in_layout; its own fields give access to the views
     * of that layout.
     */
    @NonNull
    public final CommonEmptyViewInLayoutBinding icEmptyView;

    /**
     * Held as a plain View, not as a binding, so any view inside it must be found from it by id.
     */
    @NonNull
    public final View includeLeaveInfoSource;

    /**
     * Binding of the included fragment_pplk_statistics layout.
     */
    @NonNull
    public final FragmentPplkStatisticsBinding includeTop;

    @NonNull
    public final View loading;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * No adapter or layout manager is set on this list by the binding.
     */
    @NonNull
    public final RecyclerView rvLeaveInfo;

    @NonNull
    public final AppCompatTextView tvLeaveInfoSourceHead;

    @NonNull
    public final AppCompatTextView tvMoreLeaveInfo;

    @NonNull
    public final AppCompatTextView tvStatisticHead;

    /**
     * The subclass calls this constructor with a localFieldCount of 2, one for each included
     * binding whose changes it handles.
     */
    protected FragmentMarketDataCenterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CommonEmptyViewInLayoutBinding icEmptyView,
            View includeLeaveInfoSource, FragmentPplkStatisticsBinding includeTop, View loading,
            NestedScrollView nsvContent, SmartRefreshLayout refreshLayout,
            RecyclerView rvLeaveInfo, AppCompatTextView tvLeaveInfoSourceHead,
            AppCompatTextView tvMoreLeaveInfo, AppCompatTextView tvStatisticHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icEmptyView = icEmptyView;
        this.includeLeaveInfoSource = includeLeaveInfoSource;
        this.includeTop = includeTop;
        this.loading = loading;
        this.nsvContent = nsvContent;
        this.refreshLayout = refreshLayout;
        this.rvLeaveInfo = rvLeaveInfo;
        this.tvLeaveInfoSourceHead = tvLeaveInfoSourceHead;
        this.tvMoreLeaveInfo = tvMoreLeaveInfo;
        this.tvStatisticHead = tvStatisticHead;
    }

    /**
     * attachToRoot chooses whether the inflated root is added to root; when it is false, root only
     * supplies layout params.
     */
    @NonNull
    public static FragmentMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component, while the others pass
     * DataBindingUtil.getDefaultComponent instead.
     */
    @Deprecated
    @NonNull
    public static FragmentMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMarketDataCenterBinding>inflateInternal(inflater, R.layout.fragment_market_data_center, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout params on the layout's root element are not resolved
     * against one.
     */
    @NonNull
    public static FragmentMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMarketDataCenterBinding>inflateInternal(inflater, R.layout.fragment_market_data_center, null, false, component);
    }

    /**
     * Resolves the fields, including both nested bindings, from an existing view tree built from
     * this layout.
     */
    public static FragmentMarketDataCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMarketDataCenterBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentMarketDataCenterBinding)bind(component, view, R.layout.fragment_market_data_center);
    }
}
