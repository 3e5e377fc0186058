package com.sdk.common.utils;

import android.graphics.drawable.GradientDrawable;

import java.util.Collection;
import java.util.Map;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isIndexAvailable(int index, Collection<?> collection) {
        return collection != null && index >= 0 && index < collection.size();
    }

    public static boolean isIndexAvailable(int index, Object[] array) {
        return array != null && index >= 0 && index < array.length;
    }

    public static GradientDrawable getRadiusDrawable(int radius, int color) {
        return getRadiusDrawable(radius, color, 0, 0);
    }

    /**
     * A rounded rectangle filled with color; a stroke of strokeWidth in strokeColor when strokeWidth > 0.
     */
    public static GradientDrawable getRadiusDrawable(int radius, int strokeColor, int strokeWidth, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
            drawable.setColor(color);
        } else {
            drawable.setColor(strokeColor);
        }
        return drawable;
    }
}
