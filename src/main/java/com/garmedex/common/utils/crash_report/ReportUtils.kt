package com.garmedex.common.utils.crash_report

import com.garmedex.common.BuildConfig
import com.tencent.bugly.crashreport.CrashReport

/**
 * Reports a caught error to Bugly as an exception whose message carries the title and details.
 */
object ReportUtils {
    @JvmStatic
    @JvmOverloads
    fun reportErrorMsg(title: String, message: String? = null, msg: String? = null) {
        val text = StringBuilder("$title 版本==(${BuildConfig.VERSION_NAME})")
        message?.let { text.append("\n").append(it) }
        msg?.let { text.append("\n").append(it) }
        try {
            CrashReport.postCatchedException(Exception(text.toString()))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
