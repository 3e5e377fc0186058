/*
 * Edit button handler: makes the view unclickable, calls toReedit, and lets
 * CaseEditActivitySingleClickReset4 restore clickability after mDuration ms.
 */
package com.garmedex.template.case_edit

import android.view.View

/*修改*/
class CaseEditActivitySingleClick4(
    private val view: View,
    private val mDuration: Long,
    private val activity: CaseEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.toReedit()
        view.postDelayed(CaseEditActivitySingleClickReset4(view), mDuration)
    }
}
