/*
 * Holds comma-separated option lists where each entry joins a display label and a code with a
 * hyphen, as in 抖音-1.
 */
package com.garmedex.common.utils

object RankTagUtils {

    var popupExplosiveShowArray = "赞评享-5,播放量-4,点赞-1,评论-2,分享-3"
    var popupSoarShowArray = "赞评享增量-5,播放增量-4,点赞增量-1,评论增量-2,分享增量-3"

    var platformShowArray = "抖音-1,快手-2"
    var popupFilterRepeatArray = "经销商(去重)-1,经销商(不去重)-0"

    var popupContestRankShowArray = "播放量-1,点赞量-2,评论量-3"
    var popupContestLiveRankShowArray = "观看量-1,点赞量-2,评论量-3"


    /**
     * Unlike the reassignable vars above, these are compile-time constants.
     */
    const val contestPlatformShowArray = "不分平台-3,抖音-1,快手-2"
    const val contestDouyinPlatformShowArray = "抖音-1"
    const val contestKuaiShouPlatformShowArray = "快手-2"
}
