/*
 * Debounces the share button: each click disables the view, calls shareTo on the activity, then
 * posts a runnable that re-enables it after delayMillis.
 */
package com.garmedex.template.case_edit

import android.view.View

/**
 * Starts sharing, ignoring further clicks for [delayMillis].
 */
class ShareClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: CaseDetailPagingActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false
        activity.shareTo()
        view.postDelayed(ShareClickableResetRunnable(view), delayMillis)
    }
}
