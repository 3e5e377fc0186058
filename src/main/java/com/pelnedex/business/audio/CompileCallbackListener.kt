/*
 * Finishes the audio replace screen when its timeline export ends. The progress popup is closed.
 * Unless the export was cancelled, the current clips are collected, files queued for deletion are
 * removed, and the result is returned to the caller.
 */
package com.pelnedex.business.audio

import android.app.Activity
import android.content.Intent
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.sdk.common.utils.FileUtils

internal class CompileCallbackListener(private val provider: CompileCallbackProvider) : NvsStreamingContext.CompileCallback2 {
    override fun onCompileCompleted(timeLine: NvsTimeline?, isCanceled: Boolean) {
        // Callbacks for any other timeline compiled through the shared streaming context are
        // ignored.
        if (timeLine == provider.activity.mTimeLine) {
            provider.activity.topProgressPop?.dismiss()
            // On cancel the popup is gone, but the screen stays open and no files are touched.
            if (isCanceled) return
            val intent = Intent()
            val audioClipInfoList = ArrayList<AudioClipInfo>()
            val audioList = provider.activity.mBinding?.audioSequenceView?.audioList
            if (audioList != null) {
                for (clip in audioList) {
                    // Each clip is copied as its path with its in and out times; a null list gives
                    // an empty result list.
                    audioClipInfoList.add(AudioClipInfo(clip.path, clip.inTime, clip.outTIme))
                }
            }

            val delAudioList = provider.activity.mBinding?.audioSequenceView?.deleteAudioList
            if (delAudioList != null) {
                for (path in delAudioList) {
                    try {
                        // A failed delete is only logged, so the remaining paths are still tried.
                        FileUtils.delete(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            val cutAudioReplaceInfo =
                AudioReplaceInfo(provider.activity.audioParams?.cutVideoInfoBean, provider.activity.outVideoPath, audioClipInfoList)
            intent.putExtra("cut_audio_replace_extras", cutAudioReplaceInfo)
            provider.activity.setResult(Activity.RESULT_OK, intent)
            provider.activity.finish()
        }
    }
}
