/*
 * Holds a share id, a load-error flag and a topic list.
 */
package com.garmedex.douyin_share.bean

import com.garmedex.common.bean.PublishTopicBean

class UpdateVideoInfoResponse {
    var shareId: String = ""
    var loadError : Boolean = false
    val topicList = mutableListOf<PublishTopicBean>()

}
