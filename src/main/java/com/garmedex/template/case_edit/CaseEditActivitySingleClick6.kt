/*
 * My-template button handler: makes the view unclickable, switches the top and bottom controls to
 * index 2, calls playMine, and re-enables the view after mDuration ms.
 */
package com.garmedex.template.case_edit

import android.view.View

/*我的模版 */
class CaseEditActivitySingleClick6(
    private val view: View,
    private val mDuration: Long,
    private val activity: CaseEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.switchTopSwitcher(2)
        activity.switchBottomBtn(2)
        /*点击我的模版*/
        activity.playMine()
        view.postDelayed(CaseEditActivitySingleClickReset6(view), mDuration)
    }
}
