package com.galrarel.meishe.engine.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

/** The engine's thumbnail strip, with its scroll listener readable back (null when unset). */
public class MultiThumbnailSequenceView extends NvsMultiThumbnailSequenceView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public MultiThumbnailSequenceView(Context context) {
        super(context);
    }

    public MultiThumbnailSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnScrollChangeListenser(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
        super.setOnScrollChangeListenser(listener);
    }

    public OnScrollChangeListener getOnScrollChangeListenser() {
        return mOnScrollChangeListener;
    }
}
