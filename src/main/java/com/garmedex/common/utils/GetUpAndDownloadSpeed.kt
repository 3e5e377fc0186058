package com.garmedex.common.utils

import android.net.TrafficStats
import android.os.SystemClock

/**
 * The device's current download speed, from the total received bytes between two reads.
 */
object GetUpAndDownloadSpeed {
    private var lastRxBytes = TrafficStats.getTotalRxBytes()
    private var lastTime = SystemClock.elapsedRealtime()

    /** Text such as "512 KB/s" or "1.2 MB/s". */
    val totalDownloadSpeed: String
        @Synchronized get() {
            val rx = TrafficStats.getTotalRxBytes()
            val now = SystemClock.elapsedRealtime()
            val elapsed = (now - lastTime).coerceAtLeast(1)
            val bytesPerSecond = if (rx < 0 || lastRxBytes < 0) 0L else (rx - lastRxBytes).coerceAtLeast(0) * 1000 / elapsed
            lastRxBytes = rx
            lastTime = now
            return if (bytesPerSecond >= 1024 * 1024) String.format("%.1f MB/s", bytesPerSecond / 1024f / 1024f)
            else "${bytesPerSecond / 1024} KB/s"
        }
}
