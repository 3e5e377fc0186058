package com.lanrorex.aevideo.utils

import java.util.Locale

object FormatUtils {
    /** Seconds as mm:ss, or h:mm:ss from one hour on: 65 -> "01:05". */
    fun sec2Time(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }
}
