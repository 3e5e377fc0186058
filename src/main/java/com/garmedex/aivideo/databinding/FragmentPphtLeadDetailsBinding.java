/*
 * References the views of the fragment_ppht_lead_details layout, including the clToolbar block, a
 * refresh layout with its ClassicsFooter, the list, the tvStime and tvEtime text views, a mask
 * view and the llSaveExcel container. Static inflate and bind methods route the layout id through
 * ViewDataBinding. Its concrete subclass locates these views and passes them to the constructor,
 * which only keeps them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The fields are final and assigned once, so pointing at a newly inflated tree needs a new
 * binding.
 */
public abstract class FragmentPphtLeadDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final ImageView ivToolbar;

    @NonNull
    public final LinearLayout llSaveExcel;

    @NonNull
    public final View loading;

    @NonNull
    public final View mask;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvEtime;

    @NonNull
    public final TextView tvStime;

    /**
     * Ten views arrive in a fixed order, and the concrete subclass must pass them in exactly this
     * sequence. The two TextView parameters and the two View parameters could trade places without
     * a compile error.
     */
    protected FragmentPphtLeadDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clToolbar,
            ClassicsFooter footer, ImageView ivToolbar, LinearLayout llSaveExcel, View loading,
            View mask, SmartRefreshLayout refreshLayout, RecyclerView rvList, TextView tvEtime,
            TextView tvStime) {
        // The concrete subclass chooses how many local fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.clToolbar = clToolbar;
        this.footer = footer;
        this.ivToolbar = ivToolbar;
        this.llSaveExcel = llSaveExcel;
        this.loading = loading;
        this.mask = mask;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvEtime = tvEtime;
        this.tvStime = tvStime;
    }

    @NonNull
    public static FragmentPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the inflated tree becomes a child of
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here decides the binding type returned, so all variants must keep the same
        // id.
        return ViewDataBinding.<FragmentPphtLeadDetailsBinding>inflateInternal(inflater, R.layout.fragment_ppht_lead_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root view without layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPphtLeadDetailsBinding>inflateInternal(inflater, R.layout.fragment_ppht_lead_details, null, false, component);
    }

    /**
     * Attaches to an existing root of this layout instead of inflating a new one.
     */
    public static FragmentPphtLeadDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPphtLeadDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the base lookup result; a view from another layout does not give this
        // type.
        return (FragmentPphtLeadDetailsBinding)bind(component, view, R.layout.fragment_ppht_lead_details);
    }
}
