package com.garmedex.aivideo.host

import com.garmedex.network.bean.BaseResponse

/**请求-请求人工弹窗消息点击*/
private suspend fun FhlHostViewModel.clickCustomersBubbleRequest(): BaseResponse<String> =
    repository.clickCustomersBubble()
