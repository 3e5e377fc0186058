/*
 * Forwards each call straight to the injected CommonService and returns its BaseResponse
 * unchanged, with no caching, mapping or error handling. Every method is suspend, so it must be
 * called from a coroutine, and anything the service throws reaches the caller as it is.
 */
package com.garmedex.common.commonvm

import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.common.bean.RequestShareVideoBean
import com.garmedex.common.bean.UploadBeanImg
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse

import javax.inject.Inject

import okhttp3.RequestBody

class CommonRepository @Inject constructor(private val service: CommonService) {

    suspend fun getOssToken(path_name: String): BaseResponse<AliPublishBean?> =
        service.getOssToken(path_name)

    suspend fun uploadImage(
        body:RequestBody
    ): BaseResponse<UploadBeanImg?> =
        service.uploadImage(body)

    suspend fun getTopicList(
        moduleId: String,
        origin: String
    ): BaseResponse<List<PublishTopicBean>> = service.getTopicList(moduleId, origin)

    suspend fun uploadShareVideoInfo(
        mRequestShareVideoBean: RequestShareVideoBean
    ): BaseResponse<String> =
        service.uploadShareVideoInfo(mRequestShareVideoBean)

}
