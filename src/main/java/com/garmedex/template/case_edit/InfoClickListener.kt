package com.garmedex.template.case_edit

import android.view.View

/**
 * Opens or closes the info panel, ignoring further clicks for [delayMillis].
 */
class InfoClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: CaseDetailPagingActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled first so rapid taps cannot toggle the panel twice; re-enabled after
        // delayMillis.
        view.isClickable = false
        activity.openOrCloseInfo()
        view.postDelayed(InfoClickableResetRunnable(view), delayMillis)
    }
}
