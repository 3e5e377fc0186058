/*
 * Wraps the AFTLogInstance logging library for the editor, routing every message to its media-edit
 * Flog. initAftLog initializes the library once per init/release cycle and caches that log in log.
 * uploadLocalLog uses the cached log, and releaseAftLog tears it down. The top-level extension
 * functions and log4java fetch the log afresh on each call, so they do not read log or hasInit.
 */
package com.pelnedex.business.utils

import android.content.Context
import android.util.Log
import com.dorrolia.datatranshub.callback.IUploadCallback
import com.dorrolia.flog.AFTLogInstance
import com.dorrolia.flog.AFTLogType
import com.dorrolia.flog.Flog

object AftLogHelper {

    const val TAG = "VideoEdit"

    /**
     * 直接在Java层直接调用输出
     */
    const val TYPE_LOG_V = 0
    /**
     * log4java picks a level from these values. Any value outside 0..3 is logged as an error.
     */
    const val TYPE_LOG_I = 1
    const val TYPE_LOG_D = 2
    const val TYPE_LOG_W = 3
    const val TYPE_LOG_E = 4

    var log: Flog? = null
    var hasInit = false
    
    /**
     * 初始化日志模块
     */
    @JvmStatic
    fun initAftLog(context: Context) {
        if (!hasInit) {
            AFTLogInstance.init(context, false)
        }
        // The library init is skipped once done, but log is fetched again on every call.
        hasInit = true
        log = createEditLayerLog()
    }
    
    @JvmStatic
    fun releaseAftLog() {
        // hasInit is cleared after release, so a later initAftLog runs AFTLogInstance.init again.
        if (!hasInit) return
        AFTLogInstance.getInstance().release()
        hasInit = false
        log = null
    }
    
    /**
     * 手动上传日志
     */
    @JvmStatic
    fun uploadLocalLog() {
        // Does nothing while log is null, that is, before initAftLog or after releaseAftLog.
        log?.manualTriggerUpload(object : IUploadCallback {
            override fun finish() {
                Log.i(TAG, "uploadLocalLog finished")
            }
        })
    }

    /**
     * 获取编辑层日志
     */
    fun createEditLayerLog(): Flog {
        return AFTLogInstance.getInstance().getLogByType(AFTLogType.AFT_LOG_TYPE_MEDIA_EDIT)
    }

    /**
     * 方便在kotlin扩大函数调用
     */
    @JvmStatic
    fun log4java(tag: String, log: String, logType: Int) {
        // The arguments are passed as message first, then tag, matching the extension functions'
        // parameter order.
        when (logType) {
            TYPE_LOG_V -> logV(log, tag)
            TYPE_LOG_I -> logI(log, tag)
            TYPE_LOG_D -> logD(log, tag)
            TYPE_LOG_W -> logW(log, tag)
            else -> logE(log, tag)
        }
    }

}

/**
 * 日志记录扩展函数
 */
fun Any.logV(log: String, tag: String = AftLogHelper.TAG) {
    // The receiver is unused. The Flog call takes the tag before the message.
    AftLogHelper.createEditLayerLog().logV(tag, log)
}

fun Any.logI(log: String, tag: String = AftLogHelper.TAG) {
    AftLogHelper.createEditLayerLog().logI(tag, log)
}

fun Any.logD(log: String, tag: String = AftLogHelper.TAG) {
    AftLogHelper.createEditLayerLog().logD(tag, log)
}

fun Any.logW(log: String, tag: String = AftLogHelper.TAG) {
    AftLogHelper.createEditLayerLog().logW(tag, log)
}

fun Any.logE(log: String, tag: String = AftLogHelper.TAG) {
    AftLogHelper.createEditLayerLog().logE(tag, log)
}
