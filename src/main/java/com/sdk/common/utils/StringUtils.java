package com.sdk.common.utils;

import androidx.annotation.StringRes;

public final class StringUtils {
    private StringUtils() {
    }

    public static String getString(@StringRes int id) {
        return AppUtils.getApp().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return AppUtils.getApp().getString(id, formatArgs);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
