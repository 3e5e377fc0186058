package com.garmedex.aivideo.view.photoview.core.photoview;

import android.view.MotionEvent;

/**
 * Callback when a single-finger fling is detected
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive a notification when a single-finger fling is detected
     * @param e1 The down motion event of the started fling.
     * @param e2 The move motion event that trigger the current onFling.
     * @param velocityX X velocity
     * @param velocityY Y velocity
     * @return true if the event is consumed, else false
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
