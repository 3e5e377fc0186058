package com.bytedance.live.sdk.player.adapter;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/** Lays the items out in rows, left to right, starting a new row when one is full. */
public class AutoLineFeedRecyclerLayoutManager extends FlexboxLayoutManager {
    public AutoLineFeedRecyclerLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }
}
