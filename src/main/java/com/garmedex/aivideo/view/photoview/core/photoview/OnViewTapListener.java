package com.garmedex.aivideo.view.photoview.core.photoview;

import android.view.View;

/**
 * A callback to be invoked when the View is tapped with a single
 * tap.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on the view.
     * @param view View the user tapped.
     * @param x  The X position of the tap.
     * @param y  The Y position of the tap.
     */
    void onViewTap(View view, float x, float y);
}
