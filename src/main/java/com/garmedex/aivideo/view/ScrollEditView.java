/*
 * An ImageView the user drags sideways inside its parent. Each move shifts it by the finger's
 * step, clamps x to 0 through the parent width minus its own, and passes the new x to
 * ScrollLister. A touch that stays under a pixel on the last move and lifts within 300 ms counts
 * as a click. Limits come from the parent's size in onWindowFocusChanged; until then they are zero
 * and the view stays at x 0.
 */
package com.garmedex.aivideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;

public class ScrollEditView extends ImageView {

    private float moveX, moveY;//上一次滑动的位置
    private float max_x, max_y;
    private int withP;

    private View viewL;
    private View viewR;

    private ScrollLister mScrollLister;

    public ScrollEditView(Context context) {
        super(context);
    }

    public ScrollEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Time of ACTION_DOWN, compared on release for the 300 ms tap window.
     */
    long time;
    /**
     * Set true on down and recomputed on each move from that step alone, so it reflects the latest
     * step, not the whole gesture.
     */
    boolean isOnClick;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指触摸屏幕的时候
                time = System.currentTimeMillis();
                isOnClick = true;
                moveX = event.getX();
                moveY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE://滑动，也就是松开前
                // The view follows the finger, so the local offset from the down point is the step
                // since the last applied move.
                float x = getX() + (event.getX() - moveX);
                float y = getY() + (event.getY() - moveY);
                // A step under one pixel on both axes keeps the touch a tap candidate.
                isOnClick = Math.abs(event.getX() - moveX) < 1 && Math.abs(event.getY() - moveY) < 1;

                x = Math.max(0, x);
                // Example: a parent 1080 wide and a view 200 wide cap x at 880.
                x = Math.min(x, max_x);

                y = Math.max(0, y);
                y = Math.min(y, max_y);
                setX(x);
                Logger.e(x + "");
                // The listener is optional; without one the view still moves.
                if (mScrollLister != null) {
                    mScrollLister.scroll(x);
                }
                break;
            case MotionEvent.ACTION_UP://手指完全离开屏幕
                // Example: lifting 250 ms after down with a last step under a pixel runs
                // performClick and skips the rest of the method.
                if (isOnClick && System.currentTimeMillis() - time < 300) {
                    performClick();
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL://事件被外部拦截，取消对事件的拦截
                break;
        }
        // Claiming every action keeps the whole gesture on this view.
        return true;
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // The parent must be a View, and it has been laid out by the time the window takes focus.
        View parent = (View) getParent();
        withP = parent.getWidth();
        max_x = parent.getWidth() - getWidth();
        max_y = parent.getHeight() - getHeight();
    }


    public interface ScrollLister {
        void scroll(float px);
    }

    public void setScrollLister(ScrollLister scrollLister) {
        mScrollLister = scrollLister;
    }
}
