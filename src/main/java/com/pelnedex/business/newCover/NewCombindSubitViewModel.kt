/*
 * Loads the effect list for a cover asset category, marks which entries are already cached on
 * disk, and publishes the list and the last-used entry through two LiveData fields.
 * getEffectBeanList serves AftEffectManager.effectBeansForCover for the category when it holds
 * items. Otherwise it fetches with getBaseInfosForApp in viewModelScope and annotates each bean
 * from the cache folder chosen by getCachePath. mAssetType feeds getId, getTag and getCachePath
 * through default arguments and gates selectLastUseItem, so set it before loading or downloading.
 */
package com.pelnedex.business.newCover

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galrarel.meishe.base.utils.Utils
import com.galrarel.meishe.effect.EffectManager
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.interf.INewDownloadBaseInfoCallback
import com.pelnedex.business.simple.effect.AftEffectManager
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.utils.CommonPageViewModel
import com.sdk.meishesdk.bean.EffectBean
import com.tencent.mmkv.MMKV

import java.io.File

class NewCombindSubitViewModel(
        application: Application
) : CommonPageViewModel(application) {
    private val TAG = "NewCombindSubitViewMode"
    /**
     * Creates the category's folder under the app cache dir when absent, then maps each entry's
     * name to its File; an empty folder or a null listFiles gives an empty map.
     */
    private fun getCacheFile(): HashMap<String, File> {
        val cacheDir = Utils.getApp().cacheDir
        val cacheFile = File(cacheDir, getCachePath())
        if (!cacheFile.exists()) {
            cacheFile.mkdir()
        }
        val listFiles = cacheFile.listFiles()
        val fileMap = HashMap<String, File>()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (file in listFiles) {
                // cached effects are keyed by their directory name, which is the effect uuid
                fileMap[file.name] = file
            }
        }
        return fileMap
    }

    /**
     * Traced: 16 gives "95"; 30 gives "122" only when BaseUrlProvider.currentUrlType is "dev",
     * otherwise "23"; every other category gives "23". The result is the id passed to
     * getBaseInfosForApp.
     */
    fun getId(assetCategoryId: Int = mAssetType): String {
        var id = "23"
        when (assetCategoryId) {
            16 -> {
                id = "95"
            }

            30 -> {
                if (BaseUrlProvider.currentUrlType == "dev") {
                    id = "122"
                }
            }
        }
        return id
    }

    /**
     * Traced: 16 gives "compoundCaptionVM", 30 gives "captionFlowerVM", anything else "23";
     * downloadItem passes this as the download tag.
     */
    fun getTag(assetCategoryId: Int = mAssetType): String {
        return when (assetCategoryId) {
            16 -> {
                "compoundCaptionVM"
            }

            30 -> {
                "captionFlowerVM"
            }

            else -> {
                "23"
            }
        }
    }

    /**
     * Only category 30 uses the caption-flower dir; every other category, 16 included, uses the
     * compound-caption dir.
     */
    private fun getCachePath(assetCategoryId: Int = mAssetType): String {
        return when (assetCategoryId) {
            30 -> {
                EffectManager.CACHE_CAPTION_FLOWER_DIR
            }

            else -> {
                EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR
            }
        }
    }

    /**
     * Receives either the cached page bean or the fetch result, which can be null when the
     * callback delivers none.
     */
    val effectListLiveData =
            MutableLiveData<CommonPageStatusBean<EffectBean>>()
    /**
     * Holds the bean matching the stored last-use id, or null; posted only while mAssetType is 16.
     */
    val selectEffectLastLiveData = MutableLiveData<EffectBean?>()

    /**
     * Refetches when mustRefresh is true or the cached entry is missing or empty. On the fetch
     * path, beans are converted and the last-used one is selected before posting. The cached path
     * skips convertEffectData, so those beans keep the flags they already carry.
     */
    fun getEffectBeanList(
            assetCategoryId: Int = mAssetType,
            mustRefresh: Boolean = false
    ) {
        val listBean = AftEffectManager.effectBeansForCover[assetCategoryId]

        if (mustRefresh || listBean == null ||
                listBean.list.isNullOrEmpty()
        ) {
            with(AftEffectManager) { viewModelScope.getBaseInfosForApp(getId(),
                    assetCategoryId
            ) {
                convertEffectData(it?.list)
                it?.list?.let { list -> selectLastUseItem(list) }

                // postValue is valid from whatever thread the fetch callback runs on.
                effectListLiveData.postValue(it)
            } }
        } else {
            selectLastUseItem(listBean.list)
            effectListLiveData.postValue(listBean)
        }


    }

    // 记录当前选中的
    fun selectLastUseItem(list: MutableList<EffectBean>) {
        // Reads the last-used uuid from the default MMKV key "last_use_CompoundCaption" and posts
        // the first bean whose effect_uuid equals it. Because forEach is inline, the return leaves
        // the whole method, so at most one value is posted. When nothing matches, null is posted.
        if (mAssetType == 16) {
            val decodeLastSelectId = MMKV.defaultMMKV()?.decodeString(
                    "last_use_CompoundCaption")
            var result = false
            list.forEach {
                if (it.effect_uuid == decodeLastSelectId) {
                    result = true
                    selectEffectLastLiveData.postValue(it)
                    return
                }
            }
            if (!result) selectEffectLastLiveData.postValue(null)
        }
    }

    /**
     * Default category 16; used as the default argument of getId, getTag, getCachePath and
     * getEffectBeanList, and read directly by selectLastUseItem and downloadItem.
     */
    var mAssetType = 16

    /**
     * Each bean's position is its index found by indexOf in the list. A bean whose uuid names an
     * entry in the cache folder gets hadDownload true and effectCacheInfo built from that entry's
     * files. Other beans keep their earlier hadDownload. downloadProgress is reset to -1 for every
     * bean.
     */
    private fun convertEffectData(listBean: List<EffectBean>?) {
        if (listBean.isNullOrEmpty()) return
        val hashMap = HashMap<String, File>()
        hashMap.putAll(getCacheFile())
        for (value in listBean) {
            value.position = listBean.indexOf(value)
            if (hashMap.contains(value.effect_uuid)) {
                value.hadDownload = true
                hashMap[value.effect_uuid]?.let { dir ->
                    val cacheInfo =
                            EffectManager.getInstance().convertEffectCacheFile(dir.listFiles())
                    value.effectCacheInfo = cacheInfo
                }
            }
            value.downloadProgress = -1
        }
    }


    /**
     * Passes the bean's position, as set by convertEffectData, as the click position, along with
     * getTag() and mAssetType for the current category; callback is forwarded unchanged.
     */
    fun downloadItem(
            context: Context,
            effectBean: EffectBean,
            callback: INewDownloadBaseInfoCallback
    ) {
        Log.i(TAG, "downloadCompoundCaptionItem: effectBean.position:${effectBean.position}")
        AftEffectManager.downloadCommonAsset(
                context, getTag(), mAssetType,
                effectBean, effectBean.position, true, callback
        )
    }

}
