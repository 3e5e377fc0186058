/*
 * Applies a mute request to each video clip in the edited timeline whose id matches. Each match
 * takes the origin clip's volume, then any locally stored volume, then zero on both channels if
 * mute is requested.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.AftTimelineBean
import java.util.function.BiConsumer

//专门为了给静音视频片段扩展的函数式接口
internal class UpdateAftVideoClipMuteConsumer(private val thisUpdateAftVideoClip: AftTimelineBean): BiConsumer<String, Boolean> {
    override fun accept(t: String, u: Boolean) {
        val draftClipId = t
        val isMute:Boolean = u

        //遍历时间线里所有的clip修改对应isMute的clip
        thisUpdateAftVideoClip.editAftTimeLine?.allVideoClip?.filter { videoClip-> videoClip.id==draftClipId}?.forEach { videoClip->

            //先用最初的AftTimeLine中该clip的音量还原
            thisUpdateAftVideoClip.originAftTimeline?.findVideoClip(draftClipId)?.let {
                videoClip.volume = it.volume
            }

            //本地保存过该clip的音量时使用该音量，音量为0则设为静音
            val preVolume = AftTimelineFromNewDraftManager.getVideoClipVolumeForLocal(thisUpdateAftVideoClip.projectId,draftClipId)
            preVolume?.let {
                // A negative stored volume is ignored, so the origin volume stays.
                if (preVolume >= 0.0f) {
                    videoClip.volume.setLeftVolume(it)
                    videoClip.volume.setRightVolume(it)
                    if (preVolume == 0.0f) {
                        videoClip.isMute = true
                    }
                }
            }
            if(isMute){
                //静音时把音量设置为0
                videoClip.volume.setLeftVolume(0.toFloat())
                videoClip.volume.setRightVolume(0.toFloat())
                // Zeroing alone does not set isMute. With a stored 0.5 and mute requested, both
                // channels end at 0 but the flag is left untouched.
                if(preVolume ==0.toFloat()){
                    videoClip.isMute = true
                }
            }
        }
    }

}
