package com.sdk.meishesdk.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.meicam.sdk.NvsColor;

import java.util.Locale;

/**
 * Colours between the engine's RGBA floats (0..1), its NvsColor and "#AARRGGBB" / "#RRGGBB" text.
 */
public class ColorUtil {
    private ColorUtil() {
    }

    /**
     * An {r, g, b, a} array as NvsColor; null unless it has four values.
     */
    public static NvsColor colorFloatToNvsColor(float[] color) {
        if (color == null || color.length != 4) {
            return null;
        }
        return new NvsColor(color[0], color[1], color[2], color[3]);
    }

    public static float[] getColorArray(NvsColor color) {
        if (color == null) {
            return new float[]{1f, 1f, 1f, 1f};
        }
        return new float[]{color.r, color.g, color.b, color.a};
    }

    /**
     * "#AARRGGBB"; "" for an invalid array.
     */
    public static String colorFloatToHexString(float[] color) {
        NvsColor nvsColor = colorFloatToNvsColor(color);
        return nvsColor == null ? "" : nvsColorToHexString(nvsColor);
    }

    /**
     * "#RRGGBB"; "" for an invalid array.
     */
    public static String colorFloatToHexStringWithoutOpacity(float[] color) {
        if (color == null || color.length != 4) {
            return "";
        }
        return String.format(Locale.US, "#%02X%02X%02X", to255(color[0]), to255(color[1]), to255(color[2]));
    }

    public static String nvsColorToHexString(NvsColor color) {
        if (color == null) {
            return "";
        }
        return String.format(Locale.US, "#%02X%02X%02X%02X", to255(color.a), to255(color.r), to255(color.g), to255(color.b));
    }

    /**
     * "#RRGGBB" or "#AARRGGBB" as NvsColor; opaque white for empty or unreadable text.
     */
    public static NvsColor colorToNvsColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return new NvsColor(1f, 1f, 1f, 1f);
        }
        int color;
        try {
            color = Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            return new NvsColor(1f, 1f, 1f, 1f);
        }
        return new NvsColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }

    /**
     * Colour text as an {r, g, b, a} array.
     */
    public static float[] stringColorToColor(String colorString) {
        return getColorArray(colorToNvsColor(colorString));
    }

    private static int to255(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255)));
    }
}
