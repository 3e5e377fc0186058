/*
 * Exposes the views of the contest rank page layout as final fields: a loading view, a title, a
 * list, three selector text views and a container group. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal with one fixed layout id. The bind overloads
 * attach to a view that was inflated earlier. The versions that take no component pass
 * DataBindingUtil.getDefaultComponent() along.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentContestRankPageBinding extends ViewDataBinding {
    @NonNull
    public final View loading;
    @NonNull
    public final TextView rankTitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView selectArea;
    @NonNull
    public final TextView selectPlatform;
    @NonNull
    public final TextView selectRank;
    @NonNull
    public final ConstraintLayout viewGroup;
    /**
     * The parameter order here must match the order the concrete binding uses when it passes
     * views, because each argument is copied straight into the field of the same name.
     */
    protected FragmentContestRankPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View loading, TextView rankTitle, RecyclerView recyclerview, TextView selectArea
        , TextView selectPlatform, TextView selectRank, ConstraintLayout viewGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.rankTitle = rankTitle;
        this.recyclerview = recyclerview;
        this.selectArea = selectArea;
        this.selectPlatform = selectPlatform;
        this.selectRank = selectRank;
        this.viewGroup = viewGroup;
    }
    @NonNull
    public static FragmentContestRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same parent rules as LayoutInflater: a null root gives no parent layout params and
        // ignores attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument form, and both use the same layout
        // id.
        return ViewDataBinding.<FragmentContestRankPageBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_rank_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContestRankPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentContestRankPageBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_rank_page, null, false, component);
    }
    /**
     * Wraps a view that was inflated earlier, using the default component.
     */
    public static FragmentContestRankPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContestRankPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup keys on this layout id, and its result is cast to this type.
        return (FragmentContestRankPageBinding)bind(component, view, com.garmedex.college.R.layout.fragment_contest_rank_page);
    }
}
