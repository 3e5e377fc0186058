/*
 * Binds the combined-subtitle list page, whose ConstraintLayout root holds a loading
 * RelativeLayout, a RecyclerView and a SmartRefreshLayout. The three children are resolved once in
 * bind and kept in final fields, so callers reach all of them without further lookups.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdk.business.R;

// 组合字幕列表页
public final class MyFragmentCombinedSubtitleLayoutBinding implements ViewBinding {
    /**
     * getRoot returns the ConstraintLayout type directly, so callers can use
     * ConstraintLayout-specific calls on the page root without casting.
     */
    private final ConstraintLayout rootView;

    public final RelativeLayout loading;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    private MyFragmentCombinedSubtitleLayoutBinding(ConstraintLayout rootView,
            RelativeLayout loading, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MyFragmentCombinedSubtitleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyFragmentCombinedSubtitleLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing a container with attachToParent false returns a view that carries the
        // container's layout params but has not yet been added to it.
        View root = inflater.inflate(R.layout.my_fragment_combined_subtitle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyFragmentCombinedSubtitleLayoutBinding bind(View rootView) {
        // Each check stops at the first missing id, so the loading panel is reported before
        // recyclerView when both are absent.
        int id = R.id.loading;
        RelativeLayout loading = rootView.findViewById(id);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The children are found before the root cast, so a missing child is reported by its id
        // name even when the root is also the wrong type.
        return new MyFragmentCombinedSubtitleLayoutBinding((ConstraintLayout) rootView,
                loading, recyclerView, refreshLayout);
    }
}
