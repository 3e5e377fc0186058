/*
 * Exposes the loading view, the list and the pull-to-refresh container of the contest my-video
 * layout as final fields. Static methods either inflate that layout or bind a view that was
 * inflated earlier. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and every inflate path reaches
 * ViewDataBinding.inflateInternal with the same layout id.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentContestMyVideoBinding extends ViewDataBinding {
    @NonNull
    public final View loading;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The views arrive already found in the layout, and each field is set only here.
     */
    protected FragmentContestMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View loading, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static FragmentContestMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root means no parent layout params apply, and attachToRoot then has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentContestMyVideoBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_my_video, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContestMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentContestMyVideoBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_my_video, null, false, component);
    }
    public static FragmentContestMyVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContestMyVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given view and casts the
        // result to this type.
        return (FragmentContestMyVideoBinding)bind(component, view, com.garmedex.college.R.layout.fragment_contest_my_video);
    }
}
