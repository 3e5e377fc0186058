/*
 * Routes the chat MQTT config result to the view model: success caches the bean and posts (true,
 * bean), failure posts (false, null).
 */
package com.garmedex.aivideo.host

import com.garmedex.common.bean.MqttBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

/**请求-收集器-人工客服功能*/
internal class GetChatMqttCollector(
    private val viewModel: FhlHostViewModel
) : FlowCollector<AftResult<MqttBean>> {
    override suspend fun emit(value: AftResult<MqttBean>) {
        value.onSuccess {
            // Stored before posting, so observers reacting to chatLiveData already see it.
            viewModel.mqttBean = it
            viewModel.chatLiveData.postValue(Pair(true, it))
        }
        value.onFailure {
            viewModel.chatLiveData.postValue(Pair(false, null))
        }
    }
}
