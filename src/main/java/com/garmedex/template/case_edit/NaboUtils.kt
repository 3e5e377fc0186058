package com.garmedex.template.case_edit

import android.os.SystemClock

/** Click guard of the case editor's list actions. */
object NaboUtils {
    private const val MIN_INTERVAL = 800L
    private var lastClick = 0L

    /** True when this click comes within [MIN_INTERVAL] ms of the last one (and is to be ignored). */
    fun isSatisfiedClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val tooSoon = now - lastClick < MIN_INTERVAL
        lastClick = now
        return tooSoon
    }
}
