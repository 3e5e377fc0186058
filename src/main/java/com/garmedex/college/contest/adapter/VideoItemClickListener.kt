/*
 * Tap guard for the first video item: disables targetView, passes the video held in firstVideo to
 * the adapter's optional callback, and posts a reset after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View
import com.garmedex.college.bean.dto.ActivityDetailMime
import kotlin.jvm.internal.Ref

// 第一个视频点击监听器的实现类
class VideoItemClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
    private val firstVideo: Ref.ObjectRef<ActivityDetailMime.AwemeItem?>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        targetView.isClickable = false
        // firstVideo.element is read at click time, so a value set after construction is used, and
        // null is passed on as is.
        adapter.videoItemClickListener?.invoke(firstVideo.element)
        targetView.postDelayed(
            VideoItemClickListenerReset(targetView),
            delayMillis
        )
    }
}
