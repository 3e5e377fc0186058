package com.garmedex.aivideo.view.imagepicker.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen helpers of the image picker.
 */
public class Utils {

    /** The display's size in pixels, as the activity's window sees it. */
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        return displaysMetrics;
    }
}
