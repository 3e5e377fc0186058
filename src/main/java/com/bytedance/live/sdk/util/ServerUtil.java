/*
 * Helpers for reading server config values: integer flags, optional color strings and color
 * precedence.
 */
package com.bytedance.live.sdk.util;

import android.graphics.Color;

import com.bytedance.live.common.utils.StringUtils;

import java.util.Collection;

public class ServerUtil {

    /**
     * 1表示true
     */
    public static boolean is(int yn) {
        return is(yn, 1);
    }

    public static boolean is(int yn, int showStatus) {
        return yn == showStatus;
    }

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getConfigColor(String config, int defaultColor) {
        // A null or empty config returns defaultColor. Any other string goes to Color.parseColor,
        // which throws IllegalArgumentException on a format it does not know.
        if (StringUtils.isEmpty(config)) return defaultColor;
        return Color.parseColor(config);
    }

    public static int decideColor(int serverColor, int localColor, int defaultColor) {
        // 0 means unset, so the local color wins over the server color, which wins over the
        // default.
        if (localColor != 0) {
            return localColor;
        } else if (serverColor != 0) {
            return serverColor;
        } else {
            return defaultColor;
        }
    }

    public static String alphaColorString(String colorString, float percent) {
        if (StringUtils.isEmpty(colorString) || !colorString.startsWith("#")
            || colorString.length() != 7) {
            return colorString;
        }
        // percent 0.5 gives 128, written as 80, so #RRGGBB becomes #80RRGGBB; 1.0 gives 256,
        // clamped to ff.
        int alpha = Math.min((int) (percent * 256), 255);
        String aaString = String.format("%02x", alpha);
        return colorString.replace("#", "#" + aaString);
    }
}
