package com.garmedex.aivideo.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Gives a {@link TagFlowLayout} one view per tag. */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
