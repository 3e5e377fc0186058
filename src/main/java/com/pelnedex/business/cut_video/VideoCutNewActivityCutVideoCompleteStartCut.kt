/*
 * Starts the cut on the activity and passes a Dismiss callback bound to this object, so the popup
 * stored in topProgressPop is torn down when the cut completes.
 */
package com.pelnedex.business.cut_video

import kotlin.jvm.internal.Ref

internal class VideoCutNewActivityCutVideoCompleteStartCut(
    private val activity: VideoCutNewActivity,
    val topProgressPop: Ref.ObjectRef<TopProgressPop>
) :
    () -> Unit {
    override fun invoke() {
        startCut()
    }

    private fun startCut() {
        activity.startVideoCut(VideoCutNewActivityCutVideoCompleteDismiss(this))
    }
}
