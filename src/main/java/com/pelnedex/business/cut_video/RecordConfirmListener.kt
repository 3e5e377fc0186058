/*
 * Handles a CommonDialog choice: choice 1 returns RESULT_OK with no data and finishes the
 * activity, and every choice dismisses the dialog.
 */
package com.pelnedex.business.cut_video

import android.app.Activity
import com.pelnedex.business.dialog.CommonDialog

internal class RecordConfirmListener(
    private val dialog: CommonDialog,
    private val activity: VideoCutNewActivity
    ) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        if (which == 1) {
            activity.setResult(Activity.RESULT_OK, null)
            activity.finish()
        }
        dialog.dismiss()
    }

}
