package com.bytedance.live.sdk.util;

public class StringUtil {
    /** Null-safe equality; null equals only null. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
