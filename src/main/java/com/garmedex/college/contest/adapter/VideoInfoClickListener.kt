/*
 * Tap guard for video details: disables targetView, invokes the adapter's optional video-info
 * callback, and posts a reset that restores clickability after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View

// 视频详情点击监听并复位是否可点击属性
class VideoInfoClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        targetView.isClickable = false
        adapter.myVideoInfoClickListener?.invoke()
        targetView.postDelayed(
            VideoInfoClickListenerReset(targetView),
            delayMillis
        )
    }
}
