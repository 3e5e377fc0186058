/*
 * Singleton collector for bubble-click results; it holds no view model reference.
 */
package com.garmedex.aivideo.host

import com.garmedex.network.bean.AftResult
import kotlinx.coroutines.flow.FlowCollector

/**请求-收集器-请求人工弹窗消息点击*/
private object ClickCustomersBubbleCollector : FlowCollector<AftResult<String>> {
    override suspend fun emit(value: AftResult<String>) {
    }
}
