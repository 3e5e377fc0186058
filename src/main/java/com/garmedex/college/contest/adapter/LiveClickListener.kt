/*
 * Tap guard for the live entry: a click disables targetView, calls the adapter's optional live
 * callback, then re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View

// 直播点击监听器的实现类
 class LiveClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        targetView.isClickable = false
        adapter.myLiveClickListener?.invoke()
        targetView.postDelayed(
            LiveClickListenerReset(targetView),
            delayMillis
        )
    }
}
