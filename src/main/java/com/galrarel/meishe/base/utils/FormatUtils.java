package com.galrarel.meishe.base.utils;

import java.util.Locale;

/** Durations as text: mm:ss, or hh:mm:ss from an hour on. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String sec2Time(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int minute = time / 60;
        if (minute < 60) {
            return String.format(Locale.getDefault(), "%02d:%02d", minute, time % 60);
        }
        int hour = minute / 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute % 60, time % 60);
    }

    /** Microseconds (the engine's time unit) as sec2Time text. */
    public static String microsecond2Time(long duration) {
        return sec2Time((int) (duration / 1000000));
    }
}
