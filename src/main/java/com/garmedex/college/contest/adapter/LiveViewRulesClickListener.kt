/*
 * Blocks repeat taps: the view is made unclickable, the adapter's live rules callback runs if set,
 * and a delayed runnable restores clickability.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class LiveViewRulesClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter
) : View.OnClickListener {
    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.liveViewRulesClickListener?.invoke()

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
