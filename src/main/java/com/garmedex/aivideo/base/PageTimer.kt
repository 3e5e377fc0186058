package com.garmedex.aivideo.base

import com.garmedex.common.utils.AftTrackUtil
import java.text.SimpleDateFormat

/** Times how long a page is shown (startTime in onStart, endTime in onStop) and tracks it as [eventName]. */
class PageTimer private constructor(private val eventName: String, private val pageName: String) {

    private var startTime = ""

    fun startTime() {
        startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
    }

    fun endTime() {
        if (startTime.isNotEmpty()) {
            val endTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
            AftTrackUtil.track(eventName, hashMapOf<String, Any>("pageName" to pageName, "startTime" to startTime, "endTime" to endTime))
            startTime = ""
        }
    }

    companion object {
        fun newInstance(eventName: String, pageName: String) = PageTimer(eventName, pageName)
    }
}
