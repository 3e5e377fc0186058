/*
 * A Hilt-injected wrapper that passes a path name to CommonService.getOssToken and returns its
 * response, whose AliPublishBean may be null.
 */
package com.garmedex.aivideo.log

import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse

import javax.inject.Inject

class LogRepository @Inject constructor(
    private val service: CommonService
) {
    suspend fun getOssToken(path_name: String): BaseResponse<AliPublishBean?> = service.getOssToken(path_name)

}
