package com.galrarel.meishe.base.third.adpater.provider;

import android.content.Context;
import android.view.View;

import com.galrarel.meishe.base.third.adpater.BaseViewHolder;

import java.util.List;

/** One row kind of a MultipleItemRvAdapter: its view type, layout and binding. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    public void convertPayloads(V helper, T data, int position, List<Object> payloads) {
    }

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
