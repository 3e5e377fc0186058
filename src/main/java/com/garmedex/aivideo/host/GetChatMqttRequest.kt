package com.garmedex.aivideo.host

import com.garmedex.common.bean.MqttBean
import com.garmedex.network.bean.BaseResponse

/**请求-人工客服功能*/
private suspend fun FhlHostViewModel.getChatMqttRequest(
    authorId: String,
    deviceId: String
): BaseResponse<MqttBean> = repository.getChatMqtt(1, authorId, deviceId)
