/*
 * Callbacks from a FloatingMagnetView when it is removed and when it receives a click touch event.
 */
package com.garmedex.aivideo.authorWindowView.flow_view;

import android.view.MotionEvent;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(MotionEvent event);
}
