package com.garmedex.template.case_edit

import android.view.View

/**
 * Makes the view clickable again once the click delay has passed.
 */
class InfoClickableResetRunnable(private val view: View) : Runnable {

    /**
     * Runs via postDelayed on the view's thread, ending the click lockout.
     */
    override fun run() {
        view.isClickable = true
    }
}
