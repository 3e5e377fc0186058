/*
 * Exposes the views of the contest my-rank page layout as typed final fields. Static methods
 * create the binding either by inflating the layout, with or without a parent, or by binding a
 * view that was inflated earlier. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their longer form.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.BottomScrollLinearLayout;
import com.garmedex.common.widget.ScrollEnableRecyclerView;

public abstract class FragmentContestMyRankPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBg;
    @NonNull
    public final ImageView imgLess;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final BottomScrollLinearLayout myRankInfoLayout;
    @NonNull
    public final ScrollEnableRecyclerView myVideoList;
    @NonNull
    public final TextView toMyVideoPage;
    /**
     * Called with views that were already looked up from the layout. Each field is assigned once
     * and does not change for the life of the binding.
     */
    protected FragmentContestMyRankPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBg, ImageView imgLess, ImageView imgMore
        , BottomScrollLinearLayout myRankInfoLayout, ScrollEnableRecyclerView myVideoList
        , TextView toMyVideoPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBg = btnBg;
        this.imgLess = imgLess;
        this.imgMore = imgMore;
        this.myRankInfoLayout = myRankInfoLayout;
        this.myVideoList = myVideoList;
        this.toMyVideoPage = toMyVideoPage;
    }
    /**
     * Follows LayoutInflater rules: when attachToRoot is true the layout is added to root, and
     * with a null root no layout params come from a parent.
     */
    @NonNull
    public static FragmentContestMyRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestMyRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untouched, so a null component inflates with no binding
        // component.
        return ViewDataBinding.<FragmentContestMyRankPageBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_my_rank_page, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached until
     * the caller adds it to a container.
     */
    @NonNull
    public static FragmentContestMyRankPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContestMyRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentContestMyRankPageBinding>inflateInternal(inflater, com.garmedex.college.R.layout.fragment_contest_my_rank_page, null, false, component);
    }
    /**
     * Intended for a view that is the root of this layout, for example one inflated by other
     * means.
     */
    public static FragmentContestMyRankPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContestMyRankPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base-class lookup is keyed by this layout id, and its result is cast to this type.
        return (FragmentContestMyRankPageBinding)bind(component, view, com.garmedex.college.R.layout.fragment_contest_my_rank_page);
    }
}
