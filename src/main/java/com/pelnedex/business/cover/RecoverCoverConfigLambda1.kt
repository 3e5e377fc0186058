/*
 * Callback that takes a time position and, on the UI thread, refreshes duration and scrolls the
 * strip in proportion, e.g. ret 5,000,000 of 10,000,000 at width 1080 scrolls to 540 after 500 ms.
 */
package com.pelnedex.business.cover

import com.sdk.common.utils.ScreenInfo

class RecoverCoverConfigLambda1(private val activity: VideoCoverEditActivity) : (Long) -> Unit {
    override fun invoke(ret: Long) {
        activity.runOnUiThread {
            activity.duration = activity.m_timeline.duration
            // Map the time position onto the screen-wide scroll range.
            var scrollX = ret * (ScreenInfo.WIDTH * 1f) / activity.duration
            activity.mBinding.horizontalScollView.postDelayed({
                activity.mBinding.horizontalScollView.smoothScrollTo(scrollX.toInt(), 0)
            }, 500)
        }
    }
}
