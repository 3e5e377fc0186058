package com.garmedex.aivideo.activity

import com.garmedex.aivideo.bean.ExamsVideoBean
import com.galrarel.meishe.base.utils.FileUtils

/**
 * Makes the video just shot for an exam task visible in the gallery; runs off the main thread
 * while the list already shows the new video.
 */
internal fun saveVideoInBackground(item: ExamsVideoBean.VideoBean, activity: ExamsVideoActivity) {
    val path = item.videoPath ?: return
    if (activity.isFinishing) return
    FileUtils.notifySystemToScan(path)
}
