/*
 * Posted by CaseEditActivitySingleClick3 after its delay; makes the view clickable again.
 */
package com.garmedex.template.case_edit

import android.view.View

class CaseEditActivitySingleClickReset3(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
