package com.garmedex.aivideo.host

import com.garmedex.network.bean.BaseResponse

/**请求-版本是否有新*/
private suspend fun FhlHostViewModel.checkHasNewMoudleRequest(): BaseResponse<Boolean> = repository.isNew()
