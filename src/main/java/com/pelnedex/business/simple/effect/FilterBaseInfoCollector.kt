/*
 * Receives one page of effects for a single category and stores them on that category. On success
 * it gives the category a new effectBeanList. AftEffectManager.convertCommonData then fills that
 * list from the page's items, using the cache path stored for assetType, and callback runs. On
 * failure a toast and a log entry are made on Main, and callback is not called.
 */
package com.pelnedex.business.simple.effect

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.CommonPageBean
import com.sdk.meishesdk.bean.EffectBean
import com.pelnedex.business.bean.function.AssetTypeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import com.sdk.common.utils.ToastUtils

internal class FilterBaseInfoCollector(
    private val updateTypeBean: AssetTypeBean?,
    private val assetType: Int,
    private val callback: () -> Unit
) : FlowCollector<AftResult<CommonPageBean<EffectBean>?>> {

    override suspend fun emit(value: AftResult<CommonPageBean<EffectBean>?>) {
        when (value) {
            is AftResult.Success -> {
                val page = value.value
                // Replacing the list drops any earlier effects. If assetType has no entry or no
                // cache path, the category keeps an empty list, yet callback still runs.
                updateTypeBean?.effectBeanList = ArrayList()
                updateTypeBean?.effectBeanList?.let { effectBeanList ->
                    val bean = AftEffectManager.effectTotalBeans.get(assetType)
                    bean?.cachePath?.let {
                        AftEffectManager.convertCommonData(
                            page?.list,
                            effectBeanList,
                            it,
                            assetType
                        )
                    }
                }
                callback()
            }
            is AftResult.Failure -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("暂无网络，请稍后重试")
                    Log.i(AftEffectManager.TAG, "getFilterTypeList: error:${value.throwable?.message}")
                }
            }
        }
    }
}
