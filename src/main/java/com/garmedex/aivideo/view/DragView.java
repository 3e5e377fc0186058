/*
 * A horizontal slider handle. Dragging moves the view along x between 0 and move_length. The
 * position is reported as a fraction of move_length through OnScrollLister, at most once per 500
 * ms while moving and always on release.
 */
package com.garmedex.aivideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class DragView extends View {

    //增加一个滑动监听
    private OnScrollLister onScrollLister;
    /**
     * Replaced on every ACTION_DOWN by the local touch x, so the starting value only matters if a
     * move arrives without a down.
     */
    private float moveX = 500;//上一次滑动的位置
    /**
     * Track length in pixels; it must be positive, because the fraction divides by it, and zero
     * yields NaN.
     */
    private float move_length;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollLister(OnScrollLister onScrollLister) {
        this.onScrollLister = onScrollLister;
    }

    public interface OnScrollLister {
        void onScroll(float present);
    }

    public void setMove_length(float move_length) {
        this.move_length = move_length;
    }

    /**
     * Time of the last report during a move, used to throttle calls to the listener.
     */
    long time_last = 0;

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE://滑动，也就是松开前
                float x = getX() + (event.getX() - moveX);
                // Clamped to 0 and then to move_length, so the handle never leaves the track.
                x = x > 0 ? x : 0;
                x = Math.min(x, move_length);
                // Example: move_length 400 and x 100 give 0.25.
                float present = x / move_length;


                setX(x);
                // Reports at most once every 500 ms while moving; updates inside that window move
                // the handle but are not reported.
                if (System.currentTimeMillis() - time_last > 500) {
                    time_last = System.currentTimeMillis();
                    // The listener must be set before the first drag, since it is called without a
                    // null check.
                    onScrollLister.onScroll(present);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Same clamp and fraction as a move, so the handle settles where the finger
                // lifted.
                float xu = getX() + (event.getX() - moveX);
                xu = xu > 0 ? xu : 0;
                xu = Math.min(xu, move_length);
                float presentu = xu / move_length;

                setX(xu);
                // Sent without the throttle, so the final position always reaches the listener.
                onScrollLister.onScroll(presentu);

                break;
            case MotionEvent.ACTION_CANCEL://事件被外部拦截，取消对事件的拦截
                performClick();
                break;
        }
        return true;
    }

}
