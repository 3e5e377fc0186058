/*
 * Creates or attaches the binding for the contest_my_video_item_layout layout. The inflate
 * overloads build a new view tree from the layout resource, and bind wraps a view that already
 * exists. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads that take one explicitly. The class declares no view fields, so it adds no
 * view references of its own beyond what ViewDataBinding provides.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ContestMyVideoItemLayoutBinding extends ViewDataBinding {

    /**
     * The subclass passes how many observable local fields it tracks, and ViewDataBinding sizes
     * its listener storage from that count.
     */
    protected ContestMyVideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ContestMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContestMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ContestMyVideoItemLayoutBinding>inflateInternal(inflater, R.layout.contest_my_video_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ContestMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContestMyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned view is neither attached nor given layout params from a
        // container.
        return ViewDataBinding.<ContestMyVideoItemLayoutBinding>inflateInternal(inflater, R.layout.contest_my_video_item_layout, null, false, component);
    }

    public static ContestMyVideoItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContestMyVideoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given this layout id; the cast narrows the generic binding it returns
        // to this type.
        return (ContestMyVideoItemLayoutBinding)bind(component, view, R.layout.contest_my_video_item_layout);
    }
}
