/*
 * Handles a CommonDialog choice: on 1 it resets the transform player, hides the reset button and
 * sets hasTriggerReset on the activity; every choice then dismisses the dialog.
 */
package com.pelnedex.business.cut_video

import android.view.View
import com.pelnedex.business.dialog.CommonDialog

internal class ResetConfirmListener(
    private val dialog: CommonDialog,
    private val activity: VideoCutNewActivity
    ) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        if (which == 1) {
            activity.mBinding.flTransformPlayer.reset()
            activity.mBinding.tvReset.visibility = View.GONE
            activity.hasTriggerReset = true
        }
        dialog.dismiss()
    }
}
