/*
 * Wraps the one image view of the daily war report item layout in a final field. Static methods
 * create that binding either by inflating the item layout or by binding an existing item view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Every path reaches
 * ViewDataBinding.inflateInternal or the base bind lookup with the item layout id.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDailyWarReportItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivImage;
    /**
     * Stores the image view found in the item layout. It is the only view exposed, so other
     * children of the item are reached only through the root.
     */
    protected FragmentDailyWarReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
    @NonNull
    public static FragmentDailyWarReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyWarReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyWarReportItemBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_daily_war_report_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDailyWarReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyWarReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyWarReportItemBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_daily_war_report_item, null, false, component);
    }
    /**
     * Wraps an item view that was inflated earlier, keyed by the item layout id.
     */
    public static FragmentDailyWarReportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDailyWarReportItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDailyWarReportItemBinding)bind(component, view, com.garmedex.college.R.layout.fragment_daily_war_report_item);
    }
}
