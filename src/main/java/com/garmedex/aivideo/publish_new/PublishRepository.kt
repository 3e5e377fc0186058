/*
 * Thin suspend wrappers that pass publish-screen calls straight to the injected CommonService and
 * return its BaseResponse as is. They keep no state, and only null handling and a result cast are
 * added on top.
 */
package com.garmedex.aivideo.publish_new

import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.bean.AuthorInfoBean
import com.garmedex.common.bean.PublishRequest
import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.common.bean.SaveAlbumOrShareVideoRequest
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse
import javax.inject.Inject

class PublishRepository @Inject constructor(private val service: CommonService) {

    /**
     * A null moduleId or origin is sent as an empty string, so the service always gets two
     * non-null arguments.
     */
    suspend fun getTopicList(
        moduleId: String?,//模块ID
        origin: String?
    ): BaseResponse<List<PublishTopicBean>> = service.getTopicList((moduleId ?: ""), (origin ?: ""))


    suspend fun getAuthorInfo(
        author_id: String?
    ): BaseResponse<AuthorInfoBean> = service.getAuthorInfo((author_id ?: ""))

    /**
     * A null path_name is sent as an empty string, and the service result is cast to
     * BaseResponse<AliPublishBean>.
     */
    suspend fun getOssToken(
        path_name: String?
    ): BaseResponse<AliPublishBean> = service.getOssToken((path_name ?: "")) as BaseResponse<AliPublishBean>

    /**
     * A null request throws NullPointerException before any service call is made.
     */
    suspend fun publishVideo(
        request: PublishRequest?
    ): BaseResponse<String> = service.publishVideo(request!!) as BaseResponse<String>

    suspend fun reportSaveAlbumAndShareVideo(
        request: SaveAlbumOrShareVideoRequest?
    ): BaseResponse<String> = service.reportSaveAlbumAndShareVideo(request!!) as BaseResponse<String>
}
