/*
 * Holds the four views of the fragment_ppht_delivery_agreement_list layout: a loading view, a
 * refresh layout, the list and the toolbar. Its static inflate and bind methods pass the layout id
 * to ViewDataBinding, which creates the concrete subclass and gives it the views located by id.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All four fields are final and set only by the constructor, so each binding stays tied to the
 * tree it was created for.
 */
public abstract class FragmentPphtDeliveryAgreementListBinding extends ViewDataBinding {
    @NonNull
    public final View loading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final LanroRexToolBar toolbar;

    /**
     * The concrete subclass supplies each view from the tree, and this constructor stores them
     * without any checks.
     */
    protected FragmentPphtDeliveryAgreementListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View loading, SmartRefreshLayout refreshLayout,
            RecyclerView rvList, LanroRexToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentPphtDeliveryAgreementListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtDeliveryAgreementListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here decides which binding is built, and every inflate and bind variant in
        // the class uses the same id.
        return ViewDataBinding.<FragmentPphtDeliveryAgreementListBinding>inflateInternal(inflater, R.layout.fragment_ppht_delivery_agreement_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPphtDeliveryAgreementListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtDeliveryAgreementListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPphtDeliveryAgreementListBinding>inflateInternal(inflater, R.layout.fragment_ppht_delivery_agreement_list, null, false, component);
    }

    /**
     * For a view tree that already exists; the view must be the root of this layout.
     */
    public static FragmentPphtDeliveryAgreementListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPphtDeliveryAgreementListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the base lookup result to this binding type.
        return (FragmentPphtDeliveryAgreementListBinding)bind(component, view, R.layout.fragment_ppht_delivery_agreement_list);
    }
}
