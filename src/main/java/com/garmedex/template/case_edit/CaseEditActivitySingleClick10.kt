/*
 * Voice-preview button handler: runs permissionCheckAudio and blocks repeat taps until
 * CaseEditActivitySingleClickReset10 re-enables the view after mDuration ms.
 */
package com.garmedex.template.case_edit

import android.view.View

/*预览修改视频语音相关*/
class CaseEditActivitySingleClick10(
    private val view: View,
    private val mDuration: Long,
    private val activity: CaseEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false

        activity.permissionCheckAudio()
        view.postDelayed(CaseEditActivitySingleClickReset10(view), mDuration)
    }
}
