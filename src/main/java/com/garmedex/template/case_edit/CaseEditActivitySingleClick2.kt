/*
 * Tutorial button handler: makes the view unclickable, calls playTeach, and schedules
 * CaseEditActivitySingleClickReset2 to restore it after mDuration ms.
 */
package com.garmedex.template.case_edit

import android.view.View

/*播放教程*/
class CaseEditActivitySingleClick2(
    private val view: View,
    private val mDuration: Long,
    private val activity: CaseEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.playTeach()
        view.postDelayed(CaseEditActivitySingleClickReset2(view), mDuration)
    }
}
