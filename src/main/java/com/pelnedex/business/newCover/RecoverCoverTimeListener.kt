/*
 * Callback given a time position that scrolls the cover strip to the matching place. The scroll
 * runs on the UI thread.
 */
package com.pelnedex.business.newCover

import com.sdk.common.utils.ScreenInfo

// Scrolls the cover track to the recovered time position after a short delay
class RecoverCoverTimeListener(val activity: NewVideoCoverEditActivity) : (Long) -> Unit {
    override fun invoke(timePosition: Long) {
        activity.runOnUiThread {
            // Maps time onto one screen width: for example, 2000 of 10000 on a 1080-pixel screen
            // gives 216.
            val needScrollX: Float = timePosition * (ScreenInfo.WIDTH * 1.0f) / activity.duration
            activity.mBinding.horizontalScollView.postDelayed(
                {
                    activity.mBinding.horizontalScollView.smoothScrollTo(
                        needScrollX.toInt(),
                        0
                    )
                },
                500
            )
        }
    }

}
