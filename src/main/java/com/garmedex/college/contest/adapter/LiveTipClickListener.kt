/*
 * On tap, disables the view, asks the adapter to show the live tip dialog with the view's context,
 * then re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class LiveTipClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.showLiveTipDialog(context)

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
