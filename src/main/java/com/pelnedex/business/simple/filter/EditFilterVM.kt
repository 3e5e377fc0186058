/*
 * Manages filters on a timeline's video clips: loading filter categories, applying a filter or an
 * intensity to one clip or to all clips, and saving or restoring per-clip filter state. Each clip
 * carries a FilterBean attachment under "FilterTag". saveValue copies each clip's current uuid and
 * intensity into that bean and stores the whole list as JSON, keyed by user id and template id.
 * restoreValue reapplies the bean's origin values. initAllTimelineFilter pre-matches the clips'
 * filter uuids, then starts one download for each distinct package that is not yet complete.
 */
package com.pelnedex.business.simple.filter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.PropertiesUtil
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsVideoClip
import com.sdk.common.utils.GsonUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.sdk.meishesdk.interf.IBaseInfo

/**
 *  时间线上的filterViewModel
 */
class EditFilterVM : ViewModel() {
    private val TAG = "EditFilterVM"

    /**
     * 初始化所有的filter数据
     */
    fun initFilterData(
        updateFirstCallback: (List<AssetTypeBean>) -> Unit,
        updateSecondCallback: (AssetTypeBean) -> Unit,
    ) {
        // Runs in viewModelScope, so the loading is cancelled when this view model is cleared;
        // both callbacks are passed straight through.
        AftEffectManager.getEffectCategories(
            viewModelScope,
            2,
            true,
            updateFirstCallback,
            updateSecondCallback,
        )
    }

    /**
     * Each clip must carry a FilterBean under "FilterTag", or the cast throws; the saved JSON list
     * keeps the order of videoClips.
     */
    fun saveValue(templateId: String?, videoClips: List<NvsVideoClip>) {
        val filterSaveData = ArrayList<FilterBean>()
        videoClips.forEach {
            val attachment = it.getAttachment("FilterTag") as FilterBean
            // covertNormal2Bean mutates the attached bean in place, so the clip's own attachment
            // is updated as well as the saved list.
            val filterBean = covertNormal2Bean(it, attachment)
            filterSaveData.add(filterBean)
        }
        val sortJson = GsonUtils.toJson(filterSaveData)
        logI("saved filter value $sortJson")
        val simpleOptions = SimpleOptions.getInstance()
        // The key is "filter" followed by the user id and templateId; a null templateId is
        // appended as the text "null".
        PropertiesUtil.saveSimpleValue(
            "filter" + simpleOptions.getUserId() + templateId,
            sortJson
        )
    }

    /**
     * Reverts each clip to the attachment's originUuid and originIntensity, not to the values
     * written by saveValue; the same cast precondition applies.
     */
    fun restoreValue(videoClips: List<NvsVideoClip>) {
        videoClips.forEach {
            val attachment = it.getAttachment("FilterTag") as FilterBean
            AftTimeLineUtil.setFilterItem(it, attachment.originUuid, attachment.originIntensity)
        }
    }

    /**
     * Returns the same instance it was given, now holding the clip's current uuid and intensity.
     */
    private fun covertNormal2Bean(videoClip: NvsVideoClip, bean: FilterBean): FilterBean {
        bean.uuid = AftTimeLineUtil.getCurrentFilterUUid(videoClip)
        bean.intensity = AftTimeLineUtil.getCurrentFilterIntentsity(videoClip)
        return bean
    }

    //设置滤镜（对当前的片段）
    fun setFilterItem(currentVideoClip: NvsVideoClip?, uuid: String, intensity: Float = 1f) {
        AftTimeLineUtil.setFilterItem(currentVideoClip, uuid, intensity)
    }

    //应用到所以 片段
    fun applyFilterToAllItem(mListClips: List<NvsVideoClip>, currentVideoClip: NvsVideoClip?) {
        mListClips.forEach {
            AftTimeLineUtil.setFilterItem(
                it,
                AftTimeLineUtil.getCurrentFilterUUid(currentVideoClip),
                AftTimeLineUtil.getCurrentFilterIntentsity(currentVideoClip)
            )
        }
    }

    /**
     * 同步下强度值
     */
    fun setFilterIntensity(videoClip: NvsVideoClip?, intensity: Float) {
        if (null == videoClip) return
        for (i in 0 until videoClip.fxCount) {
            val nvsFx = videoClip.getFxByIndex(i)
            val attachment = nvsFx.getAttachment("subType")
            val index = nvsFx.index
            if (attachment is String && attachment == "clipFilter") {
                Log.i(
                    TAG,
                    "getCurrentFilterUUid: nvsFx.videoFxPackageId:${nvsFx.videoFxPackageId}"
                )
                nvsFx.setFilterIntensity(intensity)
            }
        }
    }

    fun getCurrentFilterIntentsity(currentClip: NvsVideoClip?): Float {
        return AftTimeLineUtil.getCurrentFilterIntentsity(currentClip)
    }

    fun initAllTimelineFilter(context: Context, listClips: List<NvsVideoClip>) {
        // Runs before getAllBaseInfo reads the clips' filter uuids.
        AftTimeLineUtil.preMatchFilterUuid(listClips)
        //每个滤镜包只处理一次，未下载完成的进行下载
        val uuids = mutableListOf<String>()
        getAllBaseInfo(listClips).forEach {
            if (!TextUtils.isEmpty(it.packageId) && !uuids.contains(it.packageId)) {
                val packageId = it.packageId
                uuids.add(packageId)
                // Assumes every base info found here is an AssetInfo; any other type makes the
                // cast throw.
                val assetInfo = it as AssetInfo
                // Any progress other than 100 counts as not downloaded and starts a download.
                if (assetInfo.downloadProgress != 100) {
                    AftEffectManager.downloadCommonAsset(
                        context,
                        "effectVM",
                        2,
                        assetInfo,
                        -1,
                        true,
                        object : IDownloadBaseInfoCallback {
                            // Only success is reported to the user; progress, failure and
                            // re-download are ignored.
                            override fun onSuccess(baseInfo: IBaseInfo) {
                                ToastUtils.showShort("模板自带滤镜已下载完成")
                            }

                            override fun onProgress(position: Int) {
                            }

                            override fun onFail(baseInfo: IBaseInfo) {
                            }

                            override fun onReDownload(baseInfo: IBaseInfo) {
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns one base info per clip whose filter uuid resolves to an entry with a non-empty name;
     * duplicates are kept and the caller removes them.
     */
    private fun getAllBaseInfo(listClips: List<NvsVideoClip>): List<IBaseInfo> {

        val listInfo = mutableListOf<IBaseInfo>()
        listClips.forEach {
            val uuid = AftTimeLineUtil.getCurrentFilterUUid(it)
            val baseInfo = AftEffectManager.getAssetBaseInfo(2, uuid)
            Log.i(TAG, "downloadAllTimelineFilter: baseInfo uuid:${baseInfo?.packageId}")
            if (baseInfo != null && !TextUtils.isEmpty(baseInfo.name)) {
                listInfo.add(baseInfo)
            }
        }
        return listInfo
    }
}
