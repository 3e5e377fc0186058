/*
 * Tap handler that disables the view, runs the adapter's task explanation callback if one is set,
 * and re-enables the view delayMillis later.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class TaskExplainClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.taskExplainClickListener?.invoke()

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }

}
