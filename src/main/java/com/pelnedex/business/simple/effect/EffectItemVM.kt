/*
 * Holds the effect categories of one asset type and turns them into list items for observers.
 * getFilterCategories must run first: it loads AssetTypeBean entries from AftEffectManager into
 * assetTypeList and sets assetType, and the lookup, item-building and download methods then read
 * these. Categories, item lists and the initial-selection signal reach the UI only through the
 * LiveData fields, and each item list is paired with its category id. Downloads are handed to
 * AftEffectManager under the stored asset type.
 */
package com.pelnedex.business.simple.effect

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.sdk.meishesdk.bean.asset.AssetInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectItemVM : ViewModel() {
    private val TAG = "EffectItemVM"
    /**
     * Shared cache of the last loaded categories, replaced as a whole on each getFilterCategories
     * call.
     */
    private val assetTypeList = mutableListOf<AssetTypeBean>()


    val mCategoriesLiveData = MutableLiveData<List<MockData.FilterCategory>>()
    /**
     * The first value of the pair is the type_id of the category the items belong to.
     */
    val mFilterListLiveData = MutableLiveData<Pair<String, List<MockData.FilterItem>>>()
    val mFilterItemLiveData = MutableLiveData<Pair<String, MockData.FilterItem>>()//用于通知单个滤镜项的改变通知
    val mInitSelectClipDataLiveData = MutableLiveData<Boolean>()//用于通知初始化选中滤镜等数据

    // 滤镜类型

    var assetType: Int = 2

    fun getFilterCategories(assetType: Int) {
        this.assetType = assetType
        Log.i(TAG, "getFilterCategories: assetType")
        // Clearing before addAll keeps categories from an earlier asset type out of later lookups.
        assetTypeList.clear()
        assetTypeList.addAll(AftEffectManager.getAssetTypeBean(assetType))
        mInitSelectClipDataLiveData.postValue(true)
        transformAssetTypeBeanToFilterCategoryAndPost(assetType)

    }

    /**
     * Posts the same flag as getFilterCategories, so observers can redo the initial selection
     * without reloading categories.
     */
    fun initSelectItem() {
        mInitSelectClipDataLiveData.postValue(true)
    }

    /**
     * Returns the type_id of the top-level category that holds the package, or "-1" when nothing
     * matches. Direct effects match by substring in either direction, so uuid "abc" finds
     * packageId "abc_v2", while effects under child categories need exact equality. A null or
     * empty uuid skips the direct effects.
     */
    fun findFilterCategories(uuid: String?): String {
        for (assetTypeBean in assetTypeList) {
            if (assetTypeBean.effectBeanList != null) {
                for (effectBean in assetTypeBean.effectBeanList) {
                    if (uuid?.isNotEmpty() == true) {
                        if (effectBean.packageId.isNotEmpty() && (effectBean.packageId.contains(uuid) || uuid.contains(effectBean.packageId))) {
                            return assetTypeBean.type_id!!
                        }
                    }
                }
            }
            if (assetTypeBean.childCategory != null) {
                for (item in assetTypeBean.childCategory) {
                    if (item.effectBeanList != null) {
                        for (effectBean in item.effectBeanList) {
                            if (effectBean.packageId == uuid) {
                                return assetTypeBean.type_id!!
                            }
                        }
                    }
                }
            }
        }
        return "-1"
    }

    private fun transformAssetTypeBeanToFilterCategoryAndPost(type: Int) {

        val categories = mutableListOf<MockData.FilterCategory>()

        assetTypeList.forEach {
            Log.i(TAG, "getFilterCategories: typeId:${it.type_id}")
            Log.i(TAG, "getFilterCategories: typeName:${it.type_name}")
            // Stamps each bean with the asset type as its parentId, and type_id and type_name must
            // be non-null or the !! throws.
            it.parentId = type.toString()
            categories.add(MockData.FilterCategory(it.type_id!!, it.type_name!!))
        }
        viewModelScope.launch {
            // Sets the value on the main thread, so observers get the list directly instead of
            // through postValue.
            withContext(Dispatchers.Main) {
                mCategoriesLiveData.value = categories
            }
        }
    }


    fun getFilterDataListForFirstTypeBeanFromLocal(typeId: String, isNeedToShow: Boolean = true) {
        Log.i(TAG, "getFilterDataListForFirstTypeBean: typeId:$typeId")

        // Uses only the first category with this id, and if none matches, nothing is posted.
        assetTypeList.filter { it.type_id == typeId }.let { typeBeans ->
            if (typeBeans.isNotEmpty()) {
                val typeBean = typeBeans[0]
                val filterItemList = transferToFilterItem(typeBean)
                if (isNeedToShow) {
                    mFilterListLiveData.postValue(typeBean.type_id!! to filterItemList)
                }
            }
        }
    }

    /**
     * Direct effects take priority, and child categories are flattened only when the direct list
     * is null or empty. Each effect must be an AssetInfo, or the cast throws. Progress is 100 for
     * downloaded assets and -1 for all others.
     */
    private fun transferToFilterItem(assetTypeBean: AssetTypeBean?): List<MockData.FilterItem> {
        val filterItemList = mutableListOf<MockData.FilterItem>()
        Log.i(TAG, "transferToFilterItem: ")
        val effectBeanList = assetTypeBean?.effectBeanList
        val childCategoryList = assetTypeBean?.childCategory
        if (effectBeanList != null && effectBeanList.size > 0) {

            effectBeanList.forEach {
                Log.i(TAG, "transferToFilterItem: isHadDownloaded:${(it as AssetInfo).isHadDownloaded}")
                Log.i(TAG, "transferToFilterItem: downloadUrl:${it.downloadUrl}")
                val assetInfo = it as AssetInfo
                val isHadDownloaded = if (assetInfo.isHadDownloaded) 100 else -1
                filterItemList.add(
                    MockData.FilterItem(
                        assetInfo.packageId,
                        assetInfo.name,
                        isHadDownloaded,
                        "",
                        assetInfo.coverPath,
                        assetInfo
                    )
                )
            }
        } else if (childCategoryList != null && childCategoryList.size > 0) {
            childCategoryList.forEach {
                val effectBeanList = it.effectBeanList

                effectBeanList?.forEach {

                    Log.i(
                        TAG,
                        "transferToFilterItem 2:  isHadDownloaded:${(it as AssetInfo).isHadDownloaded}"
                    )
                    Log.i(TAG, "transferToFilterItem: downloadUrl:${it.downloadUrl}")
                    val isHadDownloaded = if (it.isHadDownloaded) 100 else -1
                    filterItemList.add(
                        MockData.FilterItem(
                            it.packageId,
                            it.name,
                            isHadDownloaded,
                            "",
                            it.coverPath,
                            it
                        )
                    )
                }

            }
        }

        return filterItemList
    }

    fun downloadFilter(
        context: Context,
        baseInfo: AssetInfo,
        position: Int,
        callback: IDownloadBaseInfoCallback
    ) {

        // Always passes the tag "effectVM" and true, together with the asset type last set.
        AftEffectManager.downloadCommonAsset(
            context,
            "effectVM",
            assetType,
            baseInfo,
            position,
            true,
            callback
        )
    }
}
