/*
 * Tap guard for the video entry: a click disables targetView, calls the adapter's optional video
 * callback, then re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View

// 视频点击监听器的实现类
class VideoClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        targetView.isClickable = false
        adapter.myVideoClickListener?.invoke()
        targetView.postDelayed(
            VideoClickListenerReset(targetView),
            delayMillis
        )
    }
}
