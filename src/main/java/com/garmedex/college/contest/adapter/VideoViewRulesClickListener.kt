/*
 * Guards against repeat taps by disabling the view, running the adapter's video rules callback if
 * set, then re-enabling the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class VideoViewRulesClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter
) : View.OnClickListener {
    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.videoViewRulesClickListener?.invoke()

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
