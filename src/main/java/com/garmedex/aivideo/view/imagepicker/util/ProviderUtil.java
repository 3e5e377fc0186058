/*
 * Builds a provider authority string by appending ".provider" to the app's package name.
 */
package com.garmedex.aivideo.view.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }

}
