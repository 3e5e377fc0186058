package com.garmedex.aivideo.host

import com.garmedex.network.bean.BaseResponse

/**请求-请求人工弹窗消息*/
private suspend fun FhlHostViewModel.customersBubbleRequest(): BaseResponse<Boolean> =
    repository.customersBubble()
