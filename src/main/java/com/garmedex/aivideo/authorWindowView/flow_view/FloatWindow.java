package com.garmedex.aivideo.authorWindowView.flow_view;

import com.garmedex.common.CommonApplication;

/**
 * Holds the app's one floating author window, built on first use with the application context.
 */
public final class FloatWindow {
    private static IFloatingView sWindow;

    private FloatWindow() {
    }

    public static IFloatingView get() {
        if (sWindow == null) {
            sWindow = new DkFloatingView(CommonApplication.instance);
        }
        return sWindow;
    }
}
