/*
 * Consumes the result of the incompatible-effect query. For each original download clip it takes
 * the first match whose originEffectUuid equals the clip's timelineKey. It then queues a download
 * bean for the matched uuid and records an original-to-match uuid mapping. The mapping is applied
 * to the draft before the callback reports success. A Failure reports false with the throwable's
 * message.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.MatchEffectBean
import com.sdk.common.utils.AppUtils
import com.sdk.meishesdk.effect.EffectManager
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Matches are looked up against originDownloadClipBeans, while replacement download beans are
 * appended to bean.downloadClipBeans.
 */
class ReplaceNotUseEffectCollector(
    private val bean: AftTimelineBean,
    private val originDownloadClipBeans: MutableList<AftDownloadResourceBean>,
    private val callback: suspend (success: Boolean, errorMsg: String) -> Unit,
) : FlowCollector<AftResult<MutableList<MatchEffectBean>>> {
    /**
     * A Failure whose throwable or message is null reaches the callback with an empty message.
     */
    override suspend fun emit(value: AftResult<MutableList<MatchEffectBean>>) {
        if (value is AftResult.Success) {
            val matchBeans = value.value
            //建立不兼容的effect uuid与匹配uuid的映射，用于替换草稿里面的不兼容的effect uuid
            val uuids = LinkedHashMap<String, String>()
            // Every original clip gets a map entry, even without a match, where matchBeanUuid
            // keeps its initial value.
            originDownloadClipBeans.forEach { originBean ->
                var matchBeanUuid = ""
                // A null result list leaves filterBeans null and skips the clip; matches with a
                // null originEffectUuid never count.
                var filterBeans = matchBeans?.filter { it.originEffectUuid != null && it.originEffectUuid == originBean.timelineKey }
                filterBeans?.size?.let { Log.i("AftTimelineFromNewDraftManager", "replaceNotUseEffectResources: matchBeans size:$it") }
                if (filterBeans != null && filterBeans.isNotEmpty()) {
                    //只取第一个匹配项
                    var findBean = filterBeans[0]
                    // With two matches for one key, only the first one's effect_uuid is used and
                    // the second is ignored.
                    matchBeanUuid = findBean.effect_uuid.toString()
                    Log.i("AftTimelineFromNewDraftManager", "replaceNotUseEffectResources: matchBeanUuid:${matchBeanUuid}")
                    //填充本地文件路径和下载地址
                    val newDownloadBean = AftDownloadResourceBean(matchBeanUuid, bean.projectId, matchBeanUuid, originBean.tag)
                    val assetType = AftTimelineFromNewDraftManager.getAssetTypeByDownloadTag(originBean.tag)
                    val cachePath = EffectManager.getAssetCachePath(assetType)
                    // For a matched uuid abc the file is abc.zip inside the asset type's cache
                    // path under the app cache directory.
                    val targetFile = File(AppUtils.getApp().cacheDir, cachePath + File.separator + matchBeanUuid + ".zip")
                    Log.i("AftTimelineFromNewDraftManager", "getEffectMsgFromNet: targetFile:" + targetFile)
                    newDownloadBean.downloadPath = targetFile.path
                    newDownloadBean.downloadUrl = findBean.effect
                    // Queued with the draft's resources, so the replacement is downloaded with them.
                    bean.downloadClipBeans.add(newDownloadBean)
                }
                // LinkedHashMap keeps clip order; a repeated timelineKey overwrites the earlier
                // entry with the later clip's match.
                uuids[originBean.timelineKey] = matchBeanUuid
            }
            //映射不为空时，修正草稿内容
            if (uuids.isNotEmpty()) {
                // The draft content is rewritten before the callback fires, so the download that
                // follows uses the replaced uuids.
                with(AftTimelineFromNewDraftManager) { bean.fixDraftContentByReplaceNotUsedUuid(uuids) }
            }
            callback(true, "")
        }
        // A value that is neither Success nor Failure triggers no callback.
        if (value is AftResult.Failure) {
            callback(false, value.throwable?.message ?: "")
        }
    }
}
