/*
 * Handles the button choice from the delete-confirmation dialog on the audio replace screen. The
 * dialog is always dismissed. Only choice 1, and only when a timeline exists, removes the recorded
 * clip under the playhead, swaps the delete icon for the record icon and refreshes the delete
 * view. The playhead time in microseconds is the thumbnail strip's horizontal scroll divided by
 * its pixels per microsecond.
 */
package com.pelnedex.business.audio

import android.view.View
import com.pelnedex.business.dialog.CommonDialog

internal class DeleteTipsAction(
    private val dialog: CommonDialog,
    private val activity: AudioReplaceActivity
) : (Int) -> Unit {

    override operator fun invoke(witch: Int) {
        dialog.dismiss()
        // Any value other than 1 only closes the dialog.
        if (witch == 1) {
            if (activity.mTimeLine != null) {
                // For example, scrollX 300 with pixelPerMicrosecond 0.0001 gives 3,000,000 µs,
                // which is 3 s.
                val currentWorkPosition =
                    (activity.mBinding.nvsMultiThumbnailSequenceView.scrollX / activity.mBinding.nvsMultiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                val index = activity.mBinding.audioSequenceView.removeAudioClip(currentWorkPosition)
                activity.mBinding.ivAudioDelete?.visibility=View.GONE
                activity.mBinding.ivRecord?.visibility=View.VISIBLE
                // After the last recording is removed, the original audio track is added back.
                // Queued toast callbacks are cleared first, so only the 3-second follow-up toast
                // is left pending.
                if (activity.mBinding.audioSequenceView.audioList.isEmpty()) {
                    // 删除所有
                    activity.addOriginalAudioTrack()
                    activity.showToast("已删除录音")
                    activity.toastHandler.removeCallbacksAndMessages(null)
                    activity.toastHandler.postDelayed(object : Runnable {
                        override fun run() {
                            activity.showToast("已恢复视频原声")
                        }
                    }, 3000)
                } else {
                    // Only a non-negative index from the sequence view is passed on to the
                    // recorded track.
                    if (index >= 0) {
                        activity.recordAudioTrack?.removeClip(index, true)
                    }
                    activity.showToast("已删除录音")
                }
                val currentWorkPosition2 =
                    (activity.mBinding.nvsMultiThumbnailSequenceView.scrollX / activity.mBinding.nvsMultiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                activity.updateDeleteView(currentWorkPosition2)
            }
        }
    }
}
