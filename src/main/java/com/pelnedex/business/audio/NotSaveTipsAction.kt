/*
 * Handles the answer to the leave-without-saving dialog, which always closes first. Action 1
 * deletes the files of both the removed and the current clips, except paths found in oldAudioMap,
 * and then finishes the screen.
 */
package com.pelnedex.business.audio

import com.pelnedex.business.dialog.CommonDialog
import com.sdk.common.utils.FileUtils

internal class NotSaveTipsAction(private val dialog: CommonDialog, private val activity: AudioReplaceActivity) : (Int) -> Unit {
    override fun invoke(action: Int) {
        dialog.dismiss()
        // Any other action value only closes the dialog and keeps the screen open.
        if(action == 1) {
            activity.mBinding?.audioSequenceView?.let { audioSequenceView ->
                audioSequenceView.deleteAudioList?.let { delPath ->
                    for (path in delPath) {
                        try {
                            // Paths present in oldAudioMap are left on disk; only files missing
                            // from that map are deleted.
                            if (!activity.audioReplaceViewModel.oldAudioMap.containsKey(path)) {
                                FileUtils.delete(path)
                            }
                        } catch (e: Exception) {
                            // Errors are logged per path, so one failure does not stop the rest.
                            e.printStackTrace()
                        }
                    }
                }

                audioSequenceView.audioList?.let {
                    for (clip in it) {
                        try {
                            if (!activity.audioReplaceViewModel.oldAudioMap.containsKey(clip.path)) {
                                FileUtils.delete(clip.path)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            activity.finish()
        }
    }
}
