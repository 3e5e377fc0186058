package com.garmedex.template.case_edit

import android.view.View

/**
 * Makes the view clickable again once the click delay has passed.
 */
class ShareClickableResetRunnable(private val view: View) : Runnable {

    /**
     * Called after the share listener's delay, so the view accepts taps again.
     */
    override fun run() {
        view.isClickable = true
    }
}
