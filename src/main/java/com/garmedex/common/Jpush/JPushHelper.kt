/*
 * Keeps a set of push log IDs in MMKV, under one module name and key, so they can be reported
 * later. saveToMMKV adds an ID. uploadLogIdsIfNeed reads the set and uploads each ID inside a
 * GlobalScope coroutine. After a response with code 200 it calls removeLogId for that ID.
 * saveToMMKV and removeLogId are synchronized on this object, so their read-then-write steps
 * cannot interleave; the upload loop itself runs unsynchronized.
 */
package com.garmedex.common.Jpush

import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.MMKVHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object JPushHelper {
    private const val LOG_ID_KEY = "log_id_key"

    private const val BUSINESS_MODULE_NAME = "module_push"
    private const val TAG = "JPushHelL oper"

    /**
     * 收到jpush id 入库已备后续上传
     */
    @Synchronized
    fun saveToMMKV(logId: String) {
        val logIds =
            MMKVHelper.getStringSet(BUSINESS_MODULE_NAME, LOG_ID_KEY, HashSet())
        (logIds as? HashSet<String>)?.add(logId)
        MMKVHelper.putValue(BUSINESS_MODULE_NAME, LOG_ID_KEY, logIds)
    }

    /**
     * 从mmkv中获取logids进行上报
     */
    fun uploadLogIdsIfNeed() {
        val logIds = getLogIds()
        if (logIds.isEmpty()) return
        GlobalScope.launch {
            logIds.forEach { logId ->
                try {
                    val res = PushService.create().uploadOpenedMessage(logId)
                    // IDs that get another code or throw stay stored for a later call.
                    if (res.code == 200) {
                        LogUtil.debug(TAG, "uploadLogIdsIfNeed-logId:$logId,success")
                        removeLogId(logId)
                    }
                } catch (e: Exception) {
                    LogUtil.error(TAG, "uploadLogIdsIfNeed-logId:$logId,${e.message}")
                }
            }
        }
    }

    private fun getLogIds() = MMKVHelper.getStringSet(BUSINESS_MODULE_NAME, LOG_ID_KEY, HashSet())


    /**
     * 移除已上报的id
     */
    @Synchronized
    internal fun removeLogId(logId: String) {
        val logIds =
            MMKVHelper.getStringSet(BUSINESS_MODULE_NAME, LOG_ID_KEY, HashSet())
        if (logIds is HashSet<*> && logIds.isNotEmpty()) {
            (logIds as HashSet<String>).remove(logId)
        }
        MMKVHelper.putValue(BUSINESS_MODULE_NAME, LOG_ID_KEY, logIds)
    }
}
