/*
 * Disables the view on tap, runs the adapter's task-ranking callback if one is set, and re-enables
 * the view delayMillis later.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class GoTaskRankingClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.goTaskRankingClickListener?.invoke()

            // The delay is counted from after the callback returns.
            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
