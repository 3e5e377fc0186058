/*
 * Launches a coroutine in the given scope that fetches base info for one category bean through
 * execute and passes each result to a FilterBaseInfoCollector, along with the bean, asset type and
 * completion callback.
 */
package com.pelnedex.business.simple.effect

import com.pelnedex.business.bean.function.AssetTypeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun AftEffectManager.getFilterBaseInfo(
    scope: CoroutineScope,
    assetType: Int,
    updateTypeBean: AssetTypeBean,
    callback: () -> Unit
) {
    scope.launch {
        execute { FilterBaseInfoFetcher(updateTypeBean).fetch() }
            .collect(FilterBaseInfoCollector(updateTypeBean, assetType, callback))
    }
}
