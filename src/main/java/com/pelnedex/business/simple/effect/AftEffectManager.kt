/*
 * Keeps an in-memory cache of effect categories for each asset type and turns server effect lists
 * into AssetInfo entries for the editor, marking the ones whose files already sit in the app
 * cache. Callers register a type with createNewTotalBean. getEffectCategories then serves
 * first-level categories from effectTotalBeans, or launches a loader in the caller's scope when
 * none are cached. Each category is expanded through getFilterDataListForFirstTypeBean, either
 * into child-category loading or into getFilterBaseInfo. convertCommonData flags already-cached
 * packages by folder name and MD5, the two downloadCommonAsset overloads write missing packages
 * under the type's cache directory, and getAssetBaseInfo later searches the same cached categories
 * by package id.
 */
package com.pelnedex.business.simple.effect

import android.content.Context
import android.util.Log
import cn.hutool.crypto.digest.DigestUtil
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.pelnedex.business.interf.INewDownloadBaseInfoCallback
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.PropertiesUtil
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.BaseInfo
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.sdk.meishesdk.effect.EffectManager
import com.sdk.meishesdk.interf.IBaseInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.galrarel.network.execute

object AftEffectManager {
    internal val TAG = "AftEffectManager"
    //每种特效单独管理缓存
    val effectTotalBeans: MutableMap<Int, EffectTotalBean> = LinkedHashMap()
    //封面所用的实体类缓存
    val effectBeansForCover: MutableMap<Int, CommonPageStatusBean<EffectBean>> = LinkedHashMap()

    /**
     * Replaces any existing entry for the type, so categories and lists cached under the old
     * EffectTotalBean are dropped from the map.
     */
    fun createNewTotalBean(assetType: Int) {
        val total = EffectTotalBean(assetType, getCachePath(assetType))
        effectTotalBeans[assetType] = total
    }
    // 只有滤镜（类型 2）使用单独的缓存目录
    private fun getCachePath(assetType: Int) :String{
        // Type 2 yields the filter directory and every other type yields an empty path, which
        // makes convertCommonData scan the cache root itself.
        when(assetType){
            2->return EffectManager.CACHE_EFFECT_FILTER_DIR
        }
        return ""
    }
    // 获取filter的一级和二级分类，类型
    fun getEffectCategories(
        viewModelScope: CoroutineScope,
        assetType: Int,
        needToUpdateSecondTypeBean: Boolean = true,
        updateFirstCallback: (List<AssetTypeBean>) -> Unit,
        updateSecondCallback: (AssetTypeBean) -> Unit
    ) {
        val total = effectTotalBeans[assetType]
        val firstBeans = total?.effectTypeList
        // A null total bean or null list counts as empty here, so an unregistered type falls
        // through to the loader branch.
        if (firstBeans?.isNotEmpty() == true) {
            updateFirstCallback.invoke(firstBeans)
            // With cached first-level beans the second level is refreshed per category, so
            // updateSecondCallback fires once per category that produces data.
            if(needToUpdateSecondTypeBean) {
                for ((index, it) in firstBeans.withIndex()) {
                    getFilterDataListForFirstTypeBean(viewModelScope, assetType, it){ listType ->
                        updateSecondCallback.invoke(listType)
                    }
                }
            }
        } else {
            // Nothing is cached yet, so EffectCategoriesLoader fetches inside the caller's scope
            // and reports through the same two callbacks.
            viewModelScope.launch {
                EffectCategoriesLoader(
                    assetType,
                    updateFirstCallback,
                    needToUpdateSecondTypeBean,
                    viewModelScope,
                    updateSecondCallback
                ).load()
            }
        }
    }

    // 获取一级分类下的列表数据
    fun getFilterDataListForFirstTypeBean(
        viewModelScope: CoroutineScope,
        assetType: Int,
        firstTypeBean: AssetTypeBean?,
        updateSecondCallback: (AssetTypeBean) -> Unit
    ) {
        if (firstTypeBean == null) return
        // Elvis binds tighter than the comparison, so a null childCategory counts as size 0 and
        // the category is treated as a leaf.
        if (firstTypeBean.childCategory?.size ?: 0 > 0) {
            getFilterDataListForSecondTypeBean(
                viewModelScope,
                assetType,
                firstTypeBean,
                updateSecondCallback
            )
        } else {
            // Leaf categories fetch their own effect list; this object, built from the same
            // arguments, runs as the completion callback of getFilterBaseInfo.
            val success = AftEffectManagerFirstTypeBeanLambda(viewModelScope,assetType,firstTypeBean,updateSecondCallback)
            getFilterBaseInfo(
                viewModelScope,
                assetType,
                firstTypeBean,
                success
            )
        }
    }
    // 获取一级分类下的列表数据
    fun CoroutineScope.getBaseInfosForApp(
        childId: String,
        assetType: Int,
        callback: (CommonPageStatusBean<EffectBean>) -> Unit
    ) {
        launch {
            // Fully qualified so the call reaches the package-level function and not this member
            // extension, which would otherwise match the launch block's scope receiver.
            com.pelnedex.business.simple.effect.getBaseInfosForApp(childId, assetType, callback)
        }
    }


    /**
     * 获取所有的二级分类数据
     */
    private fun getFilterDataListForSecondTypeBean(viewModelScope: CoroutineScope,
        assetType: Int,
        firstTypeBean: AssetTypeBean,
        updateSecondCallback: ( AssetTypeBean) -> Unit
    ) {
        viewModelScope.launch {
            // Qualified with the object so the call resolves to the overload that takes the bean
            // first, not back to this private wrapper.
            this@AftEffectManager.getFilterDataListForSecondTypeBean(firstTypeBean,viewModelScope,assetType,updateSecondCallback)
        }
    }

    //获取二级分类下的特效数据
    internal fun getFilterBaseInfo(viewModelScope: CoroutineScope,
        assetType: Int,
        updateTypeBean: AssetTypeBean?,
        callback: ( ) -> Unit
    ) {
        Log.i(TAG, "getFilterBaseInfo: ")
        // An already filled list is reported at once, and the fetch below still runs, so the
        // callback may fire again when fresh data arrives.
        updateTypeBean?.effectBeanList?.run {
            if(size>0) {
                Log.i(TAG, "getFilterBaseInfo: callback.invoke() 1")
                callback.invoke()
            }
        }
        viewModelScope.launch {
            // The fetch result is collected by FilterBaseInfoCollector, which receives the same
            // bean, type and callback to update the list.
            execute { FilterBaseInfoFetcher(updateTypeBean).fetch() }.collect(FilterBaseInfoCollector(updateTypeBean, assetType, callback))
        }

    }

    /**
     * 转换数据，加入缓存信息
     */
    internal fun convertCommonData(
        effectBeans: List<EffectBean>?,
        baseInfos: MutableList<IBaseInfo>,
        cachePath: String,
        type: Int
    ) {
        val cacheDir = AppUtils.getApp().cacheDir
        val typeCacheDir = File(cacheDir, cachePath)
        // mkdir creates only the last path segment, so the parent of cachePath must already exist
        // for the directory to appear.
        if (!typeCacheDir.exists()) {
            typeCacheDir.mkdir()
        }
        val filterEffectFolders = typeCacheDir.listFiles()
        val folderEffectMap: MutableMap<String, File> = HashMap()
        // Folder names are keyed as-is, so a bean counts as cached only when its effect_uuid
        // equals a folder name exactly.
        if (null != filterEffectFolders && filterEffectFolders.isNotEmpty()) {
            for (effectFolder in filterEffectFolders) {
                val folderName: String = effectFolder.name
                folderEffectMap[folderName] = effectFolder
            }
        }
        if (null != effectBeans) {
            for (effectInfo in effectBeans) {
                Log.i(TAG, "convertCommonData effectInfo: ${effectInfo.effect_uuid}")
                if (folderEffectMap.containsKey(effectInfo.effect_uuid)) {
                    val userID = SimpleOptions.getInstance().userId
                    // The stored MD5 is keyed by "filter" plus the current user id plus the uuid;
                    // when it is missing, the hash of a matching zip in the same directory is used
                    // instead.
                    var originMd5: String? = PropertiesUtil.getSimpleValue("filter$userID${effectInfo.effect_uuid}")
                    val targetFile = File(cacheDir, cachePath + File.separator + effectInfo.effect_uuid + ".zip")
                    if (FileUtils.isFileExists(targetFile) && originMd5.isNullOrEmpty()){
                        originMd5 = DigestUtil.md5Hex(targetFile)?.uppercase()?:""
                        Log.i(TAG, "convertCommonData11: targetFile path:${targetFile.absolutePath}")
                    }
                    Log.i(TAG, "convertCommonData11:originMd5:$originMd5")
                    Log.i(TAG, "convertCommonData11:effectInfo.md5:" + effectInfo.md5)
                    // The comparison ignores case on both sides, and if both values are null they
                    // compare equal and the bean is marked downloaded.
                    if(effectInfo.md5?.uppercase() ==originMd5?.uppercase()){
                        effectInfo.hadDownload = true
                        val fontFolder = folderEffectMap[effectInfo.effect_uuid]
                        if (fontFolder != null) {
                            val effectFiles = fontFolder.listFiles()
                            val effectCacheInfo =
                                EffectManager.getInstance().convertEffectCacheFile(effectFiles)
                            effectInfo.effectCacheInfo = effectCacheInfo
                        }
                    }
                }

            }
        }
        if (effectBeans != null) {
            // Every bean is wrapped, downloaded or not; tag keeps the original EffectBean, which
            // downloadCommonAsset later casts back.
            for (effectInfo in effectBeans) {
                val newAssetInfo = AssetInfo()
                newAssetInfo.name = effectInfo.effect_name
                newAssetInfo.id = effectInfo.id
                newAssetInfo.effectId = effectInfo.id
                newAssetInfo.packageId = effectInfo.effect_uuid
                newAssetInfo.effectMode = BaseInfo.EFFECT_MODE_PACKAGE
                newAssetInfo.tag = effectInfo
                newAssetInfo.version = 2
                newAssetInfo.type = type
                newAssetInfo.minAppVersion = "2.0.2"
                newAssetInfo.coverPath = effectInfo.cover
                newAssetInfo.assetPath = effectInfo.effect
                newAssetInfo.isHadDownloaded = effectInfo.hadDownload
                baseInfos.add(newAssetInfo)
            }
        }
    }

    /**
     * 下载单个资源
     * 可以提前在本地查询是否已经下载过该资源，如果已经下载过则不再下载
     */
    fun downloadCommonAsset(
        context: Context,
        tag: Any?,
        assetType: Int,
        assetInfo: AssetInfo,
        position: Int,
        isNeedToSave: Boolean = true,
        callback: IDownloadBaseInfoCallback?
    ) {
        // Throws ClassCastException unless tag holds an EffectBean, as set by convertCommonData.
        val effectInfo = assetInfo.tag as EffectBean
        if (!effectInfo.hadDownload) {
            // Appending an empty string turns a null URL into the text null, which has no slash,
            // so it takes the early return below.
            val downUrl = effectInfo.effect + ""
            val cacheDir = context.cacheDir
            val endIndex = downUrl.lastIndexOf("/")
            if (endIndex < 0) {
                ToastUtils.showShort("该资源地址不符合")
                return
            }
            // Read from the registered EffectTotalBean, so createNewTotalBean must run for this
            // type before a download.
            val cachePath = effectTotalBeans[assetType]?.cachePath
            // The substring keeps the leading slash, so for "a/b/x.zip" endIndex is 3 and the file
            // is cacheDir/<cachePath>/x.zip.
            val targetFile = File(cacheDir, "$cachePath${downUrl.substring(endIndex)}")
            effectInfo.downPath = targetFile.absolutePath
            Log.i(TAG,"downloadCommonAsset: effect DownloadPath:${effectInfo.downPath}")
            Log.i(TAG,"downloadCommonAsset: cachePath:${cachePath}")
            EffectManager.getInstance().download(
                effectInfo, position,
                targetFile,
                CommonAssetDownloadListener(context,assetType,cachePath,isNeedToSave,assetInfo,callback),
                tag
            )
        }
        return
    }

    // 根据特效类型获取对应的缓存目录
    fun getAssetCachePath(assetType: Int) = when(assetType){
        2-> EffectManager.CACHE_EFFECT_FILTER_DIR
        4->EffectManager.CACHE_EFFECT_STICKER_DIR
        5-> EffectManager.CACHE_EFFECT_TRANSITION_DIR
        27->EffectManager.CACHE_EFFECT_ANIMATOR_IN_DIR
        28->EffectManager.CACHE_EFFECT_ANIMATOR_OUT_DIR
        36-> EffectManager.CACHE_EFFECT_EFFECT_DIR
        16-> EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR
        29-> EffectManager.CACHE_EFFECT_ANIMATOR_COMB_DIR
        32-> EffectManager.CACHE_CAPTION_ANIMATION_IN_DIR
        30-> EffectManager.CACHE_CAPTION_FLOWER_DIR
        34-> EffectManager.CACHE_CAPTION_ANIMATION_COMBINATION_DIR
        33-> EffectManager.CACHE_CAPTION_ANIMATION_OUT_DIR
        else -> ""
    }

    /**
     * 下载单个资源
     * 可以提前在本地查询是否已经下载过该资源，如果已经下载过则不再下载
     */
    fun downloadCommonAsset(
        context: Context,
        tag: Any?,
        assetType: Int,
        effectInfo: EffectBean,
        position: Int,
        isNeedToSave: Boolean = true,
        callback: INewDownloadBaseInfoCallback?
    ) {
        if (!effectInfo.hadDownload) {
            val downUrl = effectInfo.effect + ""
            val cacheDir = context.cacheDir
            val endIndex = downUrl.lastIndexOf("/")
            if (endIndex < 0) {
                ToastUtils.showShort("该资源地址不符合")
                return
            }
            // Unlike the other overload, this one takes the directory from the fixed type table
            // rather than the registry, so it works without createNewTotalBean.
            val cachePath =getAssetCachePath(assetType)
            val targetFile = File(cacheDir, "$cachePath${downUrl.substring(endIndex)}")
            effectInfo.downPath = targetFile.absolutePath
            Log.i(TAG,"downloadCommonAsset: effect DownloadPath:${effectInfo.downPath}")
            Log.i(TAG,"downloadCommonAsset: cachePath:${cachePath}")
            EffectManager.getInstance().download(effectInfo,position,targetFile,NewCommonAssetDownloadListener(context,assetType,cachePath,isNeedToSave,callback,effectInfo),tag)
        }
        return
    }

    fun getAssetTypeBean(assetType: Int) =
        if (effectTotalBeans[assetType] != null) effectTotalBeans[assetType]!!.effectTypeList else ArrayList<AssetTypeBean>()

    /**
     * 判断是否所有数据已下载
     */
    fun isAllFilterDataDownload(): Boolean {
        // Checks only filter categories (type 2); with no filter entry or an empty list it returns
        // true.
        effectTotalBeans[2]?.effectTypeList?.forEach {
            if (!it.isAllDownload) {
                return false
            }
        }
        return true
    }

    /**
     * 根据id查询出特效的IBaseInfo
     */
    fun getAssetBaseInfo(typeId: Int, uuid: String): IBaseInfo {
        effectTotalBeans[typeId]?.effectTypeList?.forEach { assetTypeBean ->
            if (assetTypeBean.isAllDownload) {
                if (assetTypeBean.effectBeanList?.size ?: 0 > 0) {
                    assetTypeBean.effectBeanList?.forEach {
                        if(uuid.isNotEmpty() && uuid.isNotEmpty()){
                            // Matches when either id contains the other, so uuid "ABC-1" finds
                            // packageId "ABC"; an empty uuid returns the first entry instead.
                            if(it.packageId.isNotEmpty() && (it.packageId.contains(uuid) || uuid.contains(it.packageId))){
                                return  it
                            }
                        }else{
                            return  it
                        }
                    }
                } else if ((assetTypeBean.childCategory?.size ?: 0) > 0) {
                    assetTypeBean.childCategory?.forEach { childTypeBean ->
                        childTypeBean.effectBeanList.forEach {
                            // Child categories need an exact packageId match, unlike the
                            // containment test used for direct lists.
                            if (it.packageId.equals(uuid)) {
                                return it
                            }
                        }
                    }
                }
            }
        }
        // Returns a blank AssetInfo with an empty name instead of null, so callers check the name
        // to detect a miss.
        return AssetInfo().let {
            it.name = ""
            it
        }
    }
}
