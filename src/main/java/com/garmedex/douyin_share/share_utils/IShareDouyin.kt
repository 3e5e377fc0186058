/*
 * Contract that exposes the Douyin open API client and a share call for one video with topics.
 */
package com.garmedex.douyin_share.share_utils

import com.garmedex.common.bean.PublishTopicBean
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

interface IShareDouyin {

    fun getApiClass(): DouYinOpenApi

    fun share(videoUrl: String?, shareId: String?, topicList: List<PublishTopicBean>?)
}
