/*
 * Prepares a batch of resources for download and asks the editor API for their effect details. For
 * each bean it records the timeline key and assigns a zip path in the app cache directory, under
 * the cache folder for the bean's asset type. The keys are then sent in one query, and the raw
 * response is returned.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.QueryEffectBean
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.AppUtils
import com.sdk.meishesdk.bean.EffectBean
import com.galrarel.network.bean.BaseResponse
import com.pelnedex.business.bean.newDraft.NewEffectBean
import com.sdk.meishesdk.effect.EffectManager
import java.io.File

private const val TAG = "AftTimelineDownloadReso"

suspend fun getEffectMsgFromNet(needDownloadClipBeans: List<AftDownloadResourceBean>): BaseResponse<List<NewEffectBean>> {
    val timelineMapList = mutableListOf<String>()
    needDownloadClipBeans.forEach {
        timelineMapList.add(it.timelineKey)
        val assetType = AftTimelineFromNewDraftManager.getAssetTypeByDownloadTag(it.tag)
        val folderPath  = EffectManager.getAssetCachePath(assetType)
        val targetFile = File(AppUtils.getApp().cacheDir, folderPath + File.separator + it.timelineKey + ".zip")
        Log.i(TAG, "getEffectMsgFromNet: targetFile:" + targetFile)
        // The download path is set here, before any download, because the download callback
        // matches finished files to beans by this path.
        it.downloadPath = targetFile.path
    }
    val effectBeans = QueryEffectBean(ArrayList(timelineMapList))
    Log.i(TAG, "getEffectMsgFromNet  size:" + timelineMapList)
    val result: BaseResponse<List<NewEffectBean>> = EditorApiService.create()
        .getEffectBeans(effectBeans)
    return result
}
