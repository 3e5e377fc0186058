package com.pelnedex.business.adapter;

import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.utils.BaseViewHolder;

/**
 * A list adapter with one selected row: setSelectPosition moves the selection and redraws the
 * old and the new row. -1 means nothing is selected.
 */
public abstract class BaseSelectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private int mSelectPosition = -1;

    public BaseSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int position) {
        int old = mSelectPosition;
        mSelectPosition = position;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position != old) {
            notifyItemChanged(position);
        }
    }
}
