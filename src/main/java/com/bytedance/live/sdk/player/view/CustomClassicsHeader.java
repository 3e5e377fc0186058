/*
 * A pull-to-refresh header whose four status texts can be replaced at runtime. When a refresh
 * finishes, it tells a comment-list adapter that a set number of rows were inserted at the top.
 * setAdapter and setSize must both be called before the refresh ends for that notice to be sent.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.live.sdk.player.adapter.PortraitCommentListAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CustomClassicsHeader extends ClassicsHeader {

    private PortraitCommentListAdapter mAdapter;
    private int mSize;

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextFinish(String text) {
        mTextFinish = text;
    }

    public void setTextRefreshing(String text) {
        mTextRefreshing = text;
    }

    public void setTextRelease(String text) {
        mTextRelease = text;
    }

    public void setTextPulling(String text) {
        mTextPulling = text;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The base finish logic runs first, and its result is returned unchanged.
        int res = super.onFinish(layout, success);
        // mSize is not cleared here, so the same insert notice is sent on every later finish until
        // setSize is called again.
        if (mAdapter != null && mSize != 0) {
            mAdapter.notifyItemRangeInserted(0, mSize);
        }
        return res;
    }

    public void setSize(int size) {
        mSize = size;
    }
    public void setAdapter(PortraitCommentListAdapter adapter) {
        mAdapter = adapter;
    }
}
