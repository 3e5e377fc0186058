package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container for a list (its child) that can be pulled down to refresh and pushed up to load
 * more; each can be switched off.
 */
public class PullToRefreshAndPushToLoadView extends FrameLayout {
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing = false;

    public PullToRefreshAndPushToLoadView(Context context) {
        super(context);
    }

    public PullToRefreshAndPushToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshAndPushToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
