package com.garmedex.template.case_edit

import android.view.View

/**
 * Makes the view clickable again once the click delay has passed.
 */
class TakeSameStyleClickableResetRunnable(private val view: View) : Runnable {

    /**
     * Ends the lockout set by TakeSameStyleClickListener once its delay has elapsed.
     */
    override fun run() {
        view.isClickable = true
    }
}
