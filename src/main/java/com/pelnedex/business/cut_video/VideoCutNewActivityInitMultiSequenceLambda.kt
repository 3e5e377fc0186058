/*
 * Callback that shows the reset button when told the parameters changed.
 */
package com.pelnedex.business.cut_video

import android.view.View

internal class VideoCutNewActivityInitMultiSequenceLambda(
    private val helper: VideoCutHelper,
    private val activity: VideoCutNewActivity
) : (Boolean) -> Unit {
    override fun invoke(paramsChanged: Boolean) {
        // A false argument leaves the button as it is, so this callback never hides the button.
        if (paramsChanged) {
            //参数被改变
            activity.mBinding.tvReset.visibility = View.VISIBLE
        }
    }
}
