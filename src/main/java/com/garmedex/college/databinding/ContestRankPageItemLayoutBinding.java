/*
 * Gives typed access to the views of contest_rank_page_item_layout. Eight final references to the
 * icon, text and image views of a ranking row are set once, by the protected constructor that an
 * implementing class calls after finding the views. The static inflate overloads create a fresh
 * view tree from the layout, and bind wraps an existing one. The variants without a component pass
 * DataBindingUtil's default component on to the deprecated variants.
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

import com.garmedex.college.R;

public abstract class ContestRankPageItemLayoutBinding extends ViewDataBinding {
    /**
     * Each field is public and final: it is assigned once in the constructor and read directly by
     * callers.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMediaIcon;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView rankNum;
    @NonNull
    public final TextView rankTitle;
    @NonNull
    public final TextView selectRank;
    @NonNull
    public final TextView userCompany;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView workerImg;

    /**
     * Parameter order is fixed: the implementing class must pass the views in this exact sequence.
     * Swapping two TextViews would compile but make, for example, rankNum point at the title view.
     */
    protected ContestRankPageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView ivMediaIcon, TextView position, TextView rankNum,
        TextView rankTitle, TextView selectRank, TextView userCompany, TextView userName, ImageView workerImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMediaIcon = ivMediaIcon;
        this.position = position;
        this.rankNum = rankNum;
        this.rankTitle = rankTitle;
        this.selectRank = selectRank;
        this.userCompany = userCompany;
        this.userName = userName;
        this.workerImg = workerImg;
    }

    @NonNull
    public static ContestRankPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The short overload supplies the default component, so callers need not handle one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContestRankPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind path here uses this same layout id, so they all yield the same
        // binding type.
        return ViewDataBinding.<ContestRankPageItemLayoutBinding>inflateInternal(inflater, R.layout.contest_rank_page_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ContestRankPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContestRankPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the row's view tree unattached.
        return ViewDataBinding.<ContestRankPageItemLayoutBinding>inflateInternal(inflater, R.layout.contest_rank_page_item_layout, null, false, component);
    }

    public static ContestRankPageItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContestRankPageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout id, and the cast narrows the result.
        return (ContestRankPageItemLayoutBinding)bind(component, view, R.layout.contest_rank_page_item_layout);
    }
}
