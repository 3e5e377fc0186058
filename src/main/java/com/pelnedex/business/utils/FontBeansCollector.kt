/*
 * Receives font list results from a flow, saves each font locally, and replaces the resource
 * manager's shared font list with the new one. On failure the shared list is passed to the
 * callback unchanged, so a failed fetch still yields the last known fonts.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.sdk.meishesdk.bean.FontBean
import kotlinx.coroutines.flow.FlowCollector

private const val TAG = "AftTimelineDownloadReso"

class FontBeansCollector(
    private val callback: (MutableList<FontBean>) -> Unit
) : FlowCollector<AftResult<List<FontBean>?>> {

    override suspend fun emit(value: AftResult<List<FontBean>?>) {
        if (value is AftResult.Success) {
            Log.i(TAG, "getEffectMsgFromNet success :" + value.value)
            val fontBeanList = value.value as? List<FontBean>
            fontBeanList?.forEach { AftTimelineDownloadResourceManager.convert2LocalBeanAndSave(it) }
            // Clearing before adding replaces the list instead of appending to it; a null result
            // leaves the list empty.
            AftTimelineDownloadResourceManager.sFontBeanList.clear()
            fontBeanList?.let { AftTimelineDownloadResourceManager.sFontBeanList.addAll(it) }
            callback(AftTimelineDownloadResourceManager.sFontBeanList)
        }
        if (value is AftResult.Failure) {
            Log.e(TAG, "getFontMsgFromNet: failed " + value.throwable)
            callback(AftTimelineDownloadResourceManager.sFontBeanList)
        }
    }
}
