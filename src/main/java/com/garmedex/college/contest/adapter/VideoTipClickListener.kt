/*
 * Disables the view, has the adapter show the video tip dialog using the view's context, and
 * re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class VideoTipClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.showVideoTipDialog(context)

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
