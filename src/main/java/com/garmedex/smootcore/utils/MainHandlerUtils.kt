/*
 * Shares one Handler on the main looper, created on first use, for posting work to the UI thread.
 */
package com.garmedex.smootcore.utils

import android.os.Handler
import android.os.Looper

class MainHandlerUtils {
    companion object {
        private val uiHandler: Handler by lazy {
            Handler(
                Looper.getMainLooper()
            )
        }

        @JvmStatic
        fun runCall(runnable: Runnable) {
            // Returns at once; the runnable runs later on the main thread, even when the caller is
            // already on it.
            uiHandler.post(runnable)
        }

        @JvmStatic
        fun getMainHandler(): Handler = uiHandler
    }
}
