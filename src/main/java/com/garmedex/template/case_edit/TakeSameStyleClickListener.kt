package com.garmedex.template.case_edit

import android.view.View

/**
 * Starts shooting in the same style, ignoring further clicks for [delayMillis].
 */
class TakeSameStyleClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: CaseDetailPagingActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled before takeSameStyle so repeated taps within delayMillis start it only once.
        view.isClickable = false
        activity.takeSameStyle()
        view.postDelayed(TakeSameStyleClickableResetRunnable(view), delayMillis)
    }
}
