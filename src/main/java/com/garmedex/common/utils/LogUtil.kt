package com.garmedex.common.utils

import android.util.Log
import com.garmedex.common.BuildConfig

/**
 * Logcat output, debug lines only in debug builds.
 */
object LogUtil {
    private const val DEFAULT_TAG = "LogUtil"

    @JvmStatic
    fun debug(msg: String?) = debug(DEFAULT_TAG, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        if (BuildConfig.DEBUG) Log.d(tag ?: DEFAULT_TAG, msg ?: "")
    }

    @JvmStatic
    fun error(msg: String?) = error(DEFAULT_TAG, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: DEFAULT_TAG, msg ?: "")
    }
}
