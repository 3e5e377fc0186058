/*
 * Handles the one-click-open button. It records a tracking event, builds a confirmation message
 * listing only the features the user has permission for, and shows a confirm dialog. The dialog's
 * sure button runs SureDialogAction, and its cancel button runs the no-op CancelDialogAction. The
 * button stays unclickable until OneClickOpenClickReset runs after delayMillis.
 */
package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.aivideo.base.*
import android.view.View
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.userHasPermission
import java.util.HashMap

internal class OneClickOpenClick(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: KeQingPPLKFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        AftTrackUtil.track("zxmk_kq_pplkyjkq_click", HashMap())
        val openTip = StringBuilder()
            .append("确定一键开启以下功能吗？")
        // Each permission adds one bullet line, so with neither permission the dialog shows only
        // the question.
        if (userHasPermission("/news/v2/pipi/potential")) {
            openTip.append("\n- 高潜攀谈")
        }
        if (userHasPermission("/news/v2/pipi/smartReply")) {
            openTip.append("\n- 私信智回")
        }
        CommonDialog
            .Builder(fragment.requireContext())
            .apply {
                setDialogContext(openTip.toString())
                setCancelBtnText("取消")
                setSureBtnText("确定")
                setCancelBtnClickListener(CancelDialogAction)
                setSureBtnClickListener(SureDialogAction(fragment))
            }
            .build()
            .show()
        // The reset is posted whichever dialog button is chosen, so re-enabling follows the timer
        // rather than dialog dismissal.
        clickedView.postDelayed(OneClickOpenClickReset(clickedView), delayMillis)
    }
}
