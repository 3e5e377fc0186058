/*
 * Applies a loaded category list for one asset type. It makes sure a total bean exists, stores the
 * list on it, stamps each category's parentId with the asset type and reports the list. It can
 * then load second-level data for every category. A null list does nothing.
 */
package com.pelnedex.business.simple.effect

import android.util.Log
import com.pelnedex.business.bean.function.AssetTypeBean
import kotlinx.coroutines.CoroutineScope

//更新分类信息 包含 更新总的bean 可以获取第二列数据
suspend fun updateEffectCategories(
    assetType: Int,
    updateFirstCallback: (List<AssetTypeBean>) -> Unit,
    needToUpdateSecondTypeBean:Boolean,
    viewModelScope: CoroutineScope,
    updateSecondCallback:(AssetTypeBean) -> Unit,
    value: MutableList<AssetTypeBean>?
){
    value?.let{
        // The bean is created first so the lookup below finds it.
        if (AftEffectManager.effectTotalBeans[assetType] == null) {
            AftEffectManager.createNewTotalBean(assetType)
        }

        val effectTotalBean = AftEffectManager.effectTotalBeans[assetType]

        effectTotalBean?.effectTypeList = value
        it.forEach {

            Log.i(AftEffectManager.TAG, "getFilterCategories: typeId:${it.type_id}")
            Log.i(AftEffectManager.TAG, "getFilterCategories: typeName:${it.type_name}")
            // For example, assetType 3 gives every category the parentId "3".
            it.parentId = assetType.toString()
        }

        //更新加载完的bean
        updateFirstCallback(it)

        // When enabled, each category starts its own second-level load, and each load reports
        // through updateSecondCallback.
        if (needToUpdateSecondTypeBean){
            //如果需要更新第二列数据的
            value.forEachIndexed { index, assetTypeBean ->
                AftEffectManager.getFilterDataListForFirstTypeBean(viewModelScope, assetType, assetTypeBean, updateSecondCallback)
            }
        }
    }
}
