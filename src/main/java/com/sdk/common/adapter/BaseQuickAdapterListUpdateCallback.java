/*
 * Relays list-update events, such as those from a diff, to a BaseQuickAdapter. It adds
 * getHeaderLayoutCount() to every position, so data-list indices become adapter positions offset
 * by that count.
 */
package com.sdk.common.adapter;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class BaseQuickAdapterListUpdateCallback implements ListUpdateCallback {
    private final BaseQuickAdapter mAdapter;

    public BaseQuickAdapterListUpdateCallback(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void onInserted(int position, int count) {
        // Example: if getHeaderLayoutCount() is 2, onInserted(0, 3) notifies adapter positions 2
        // through 4.
        this.mAdapter.notifyItemRangeInserted(position + this.mAdapter.getHeaderLayoutCount(), count);
    }

    public void onRemoved(int position, int count) {
        this.mAdapter.notifyItemRangeRemoved(position + this.mAdapter.getHeaderLayoutCount(), count);
    }

    public void onMoved(int fromPosition, int toPosition) {
        // Both ends are shifted, since source and target are both data-list positions.
        this.mAdapter.notifyItemMoved(fromPosition + this.mAdapter.getHeaderLayoutCount(), toPosition + this.mAdapter.getHeaderLayoutCount());
    }

    public void onChanged(int position, int count, Object payload) {
        this.mAdapter.notifyItemRangeChanged(position + this.mAdapter.getHeaderLayoutCount(), count, payload);
    }
}
