/*
 * Refreshes each child category of a first-level bean that is not yet fully downloaded by calling
 * getFilterBaseInfo on it. All these calls share one countdown, so the parent is marked downloaded
 * and reported once, after the last child callback. If no child is pending, the parent is marked
 * and reported right away.
 */
package com.pelnedex.business.simple.effect

import android.util.Log
import com.pelnedex.business.bean.function.AssetTypeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 *  更新二级标签下所有数据，全部更新完成后再更新一级标签
 */
fun AftEffectManager.getFilterDataListForSecondTypeBean(
    firstTypeBean: AssetTypeBean,
    viewModelScope: CoroutineScope,
    assetType: Int,
    updateSecondCallback: (AssetTypeBean) -> Unit
) {
    viewModelScope.launch {
        /**
         * 只要标签没下载再下载
         */
        val needUpdateBean = firstTypeBean.childCategory.filter { !it.isAllDownload }
        Log.i(
            "TAG",
            "getFilterDataListForFirstTypeBean getFilterDataListForSecondTypeBean: needUpdateTimes:${needUpdateBean.size} firstTypeBean.type_id:${firstTypeBean.type_id}"
        )
        if (needUpdateBean.isNotEmpty()) {
            // Shared countdown starting at the pending child count. Each
            // AftEffectManagerSecondTypeBeanLambda decrements it while it is above 1, and the call
            // that sees 1 or less reports the parent. With 3 children, the count goes 3→2→1 and
            // the third callback reports.
            val times = Ref.IntRef()
            times.element = needUpdateBean.size
            needUpdateBean.forEach { secondTypeBean ->
                secondTypeBean.parentId = firstTypeBean.type_id
                getFilterBaseInfo(viewModelScope, assetType, secondTypeBean,
                    callback = AftEffectManagerSecondTypeBeanLambda(
                        secondTypeBean, firstTypeBean, updateSecondCallback, times))
            }
        } else {
            firstTypeBean.isAllDownload = true
            updateSecondCallback(firstTypeBean)
        }
    }
}
