package com.garmedex.aivideo

import android.content.Context
import com.garmedex.aivideo.log.LogFileSaveUtil
import com.garmedex.common.utils.crash_report.ReportUtils

class GlobalExceptionHandler private constructor(): Thread.UncaughtExceptionHandler {
    private var mContext: Context? = null
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    private var installed = false


    /**
     * The previously installed default handler is kept before this one replaces it.
     */
    fun initExceptionHandler(context: Context?) {
        mContext = context
        // A second call (a new Application in the same process, as in tests) keeps the handler
        // saved first: the default by then may be this one, or a library's that hands back to it.
        if (installed) return
        installed = true
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        // Any exception from reporting or writing the log is caught and dropped, so none escapes
        // from inside the handler.
        try {
            e?.let { ex ->
                // the second parameter keeps its default value
                ReportUtils.reportErrorMsg("报错捕获", msg = ex.localizedMessage)
                // The crash log is cleared first, so the file holds only the latest crash's stack
                // trace.
                LogFileSaveUtil.cleanLog(LogFileSaveUtil.crash_log_path)
                LogFileSaveUtil.writeLog(LogFileSaveUtil.crash_log_path, ex.stackTraceToString())
            }
        } catch (e: Exception) {
        }
        mDefaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private const val TAG = "GlobalExceptionHandler"
        /**
         * A single shared instance is created once, even if several threads request it first at
         * the same time.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GlobalExceptionHandler() }
    }
}
