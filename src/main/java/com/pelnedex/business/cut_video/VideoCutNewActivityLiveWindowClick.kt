/*
 * Click handler for the live window; what it does depends on isEnableRotationTranslation.
 */
package com.pelnedex.business.cut_video

import android.os.Handler
import android.os.Looper
import android.view.View

internal class VideoCutNewActivityLiveWindowClick(val activity: VideoCutNewActivity) :
    View.OnClickListener {

    override fun onClick(it: View) {
        // If isEnableRotationTranslation is true, it locks the transform player's scale zone to
        // the helper's current transform and pauses any running playback; otherwise it shows the
        // keyframe tip and hides it 1200 ms later.
        if (activity.isEnableRotationTranslation) {
            activity.mBinding.flTransformPlayer.lockedScaleZone(VideoCutHelper.getTransformInfo())
            if (activity.isPlaying) {
                activity.lockedForPaused = true
                activity.changePlayState(false)
                VideoCutHelper.getContext().pausePlayback()
            }
        } else {
            activity.mBinding.rlKeyframeTips.visibility = View.VISIBLE
            // Earlier posts are never cancelled: clicks at 0 and 1000 ms hide the tip at 1200 ms,
            // only 200 ms after the second click.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(VideoCutNewActivityLiveWindowClickRunnable(this), 1200)
        }
    }
}
