package com.garmedex.aivideo.authorWindowView.flow_view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A floating view that reports taps to its MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener mMagnetViewListener;

    public FloatingMagnetView(Context context) {
        super(context);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mMagnetViewListener != null) {
            mMagnetViewListener.onClick(event);
        }
        return super.onTouchEvent(event);
    }

    /** Takes the view off its parent and tells the listener. */
    public void remove() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onRemove(this);
        }
    }
}
