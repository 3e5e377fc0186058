package com.galrarel.meishe.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** ViewPager of the older editor panels; page changes go to its OnPageChangeListener. */
public class MSNoPreloadViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private OnPageChangeListener mListener;

    public MSNoPreloadViewPager(Context context) {
        super(context);
    }

    public MSNoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the listener set before (if any). */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (mListener != null) {
            removeOnPageChangeListener(mListener);
        }
        mListener = listener;
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }
}
