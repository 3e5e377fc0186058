package com.sdk.meishesdk.utils;

import java.util.Locale;

/**
 * Durations as clock text.
 */
public class FormatUtils {
    private FormatUtils() {
    }

    /**
     * Microseconds as "mm:ss", or "hh:mm:ss" from an hour on (rounded to the nearest second).
     */
    public static String microsecond2Time(long us) {
        return sec2Time((int) ((us + 500_000) / 1_000_000));
    }

    public static String millisecond2Time(long ms) {
        return sec2Time((int) ((ms + 500) / 1000));
    }

    public static String sec2Time(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * Microseconds as seconds with one decimal, e.g. "2.5s".
     */
    public static String duration2Text(long us) {
        return String.format(Locale.US, "%.1fs", us / 1_000_000f);
    }
}
