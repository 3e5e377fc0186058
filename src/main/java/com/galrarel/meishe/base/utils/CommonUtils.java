package com.galrarel.meishe.base.utils;

import android.graphics.drawable.GradientDrawable;

import java.util.Collection;

/** Collection checks and plain rounded backgrounds. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isIndexAvailable(int index, Collection<?> collection) {
        return collection != null && index >= 0 && index < collection.size();
    }

    public static GradientDrawable getRadiusDrawable(int radius, int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        return drawable;
    }

    public static GradientDrawable getRadiusDrawable(int strokeWidth, int strokeColor, int radius, int solidColor) {
        GradientDrawable drawable = getRadiusDrawable(radius, solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
