/*
 * Shoot button handler: calls toNextOrRecord and keeps the view unclickable for mDuration ms,
 * after which CaseEditActivitySingleClickReset9 re-enables it.
 */
package com.garmedex.template.case_edit

import android.view.View

/*拍摄*/
class CaseEditActivitySingleClick9(
    private val view: View,
    private val mDuration: Long,
    private val activity: CaseEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.toNextOrRecord()
        view.postDelayed(CaseEditActivitySingleClickReset9(view), mDuration)
    }
}
