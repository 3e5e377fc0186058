package com.garmedex.common.utils

import android.net.TrafficStats
import android.os.SystemClock

/**
 * The device's current download speed, from the total received bytes between two reads.
 */
object GetUpAndDownloadSpeed {
    private var lastRxBytes = TrafficStats.getTotalRxBytes()
    private var lastTime = SystemClock.elapsedRealtime()

    /** KB/s, as the readers of net_speed take it: they show it as k/s, or from 1024 up as m/s. */
    val totalDownloadSpeed: Long
        @Synchronized get() {
            val rx = TrafficStats.getTotalRxBytes()
            val now = SystemClock.elapsedRealtime()
            val elapsed = (now - lastTime).coerceAtLeast(1)
            val bytesPerSecond = if (rx < 0 || lastRxBytes < 0) 0L else (rx - lastRxBytes).coerceAtLeast(0) * 1000 / elapsed
            lastRxBytes = rx
            lastTime = now
            return bytesPerSecond / 1024
        }
}
