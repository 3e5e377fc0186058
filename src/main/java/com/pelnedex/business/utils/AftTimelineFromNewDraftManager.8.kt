package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.AftAppendAudioClipBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.sdk.aftvideosdk.AftAudioClip
import com.sdk.aftvideosdk.AftAudioTrack
import com.sdk.aftvideosdk.speed.AftCustomSpeed
import com.sdk.meishesdk.EditorEngine
import com.tencent.mmkv.MMKV

object AftTimelineFromNewDraftManager {

    private fun AftTimelineBean.updateAftVideoClipIsMute() {
        videoClipIsMute.forEach { k, v ->
        }
    }

    private fun AftTimelineBean.updateAftTimelineAppendAudioClips() {
        // Clip ids from the downloaded timeline. Any clip in the edit or origin timeline whose id
        // is not here is dropped, along with tracks left empty, before appendAudioClipBeans are
        // added again.
        val originAudioIds = LinkedHashSet<String>()
        downloadAftTimeline?.audioTracks?.forEachIndexed { _, aftAudioTrack ->
            aftAudioTrack.audioClips.forEach { audioClip->
                originAudioIds.add(audioClip.id)
            }
        }
        val removeTracks = ArrayList<AftAudioTrack>()
        // 编辑轨道音频的清洗
        editAftTimeLine?.audioTracks?.forEach { track->
            val removeAudioClips = ArrayList<AftAudioClip>()
            track.audioClips.forEach {
                if (!originAudioIds.contains(it.id)) {
                    removeAudioClips.add(it)
                }
            }
            // Removal happens after the loop because removing while iterating audioClips would
            // throw ConcurrentModificationException.
            track.audioClips.removeAll(removeAudioClips)
            // 清洗后，轨道上没有片段，那么移除轨道
            if (track.audioClips.isEmpty()) {
                removeTracks.add(track)
            }
        }
        // 编辑轨道音频轨道的清洗
        editAftTimeLine?.audioTracks?.removeAll(removeTracks)
        // The list is reused for the origin timeline, so it must be emptied to keep edit tracks
        // out of that removal.
        removeTracks.clear()
        // 原始Timeline 音频轨道的清洗
        originAftTimeline?.audioTracks?.forEach { track->
            val removeAudioClips = ArrayList<AftAudioClip>()
            track.audioClips.forEach {
                if (!originAudioIds.contains(it.id)) {
                    removeAudioClips.add(it)
                }
            }
            track.audioClips.removeAll(removeAudioClips)
            // 清洗后，轨道上没有片段，那么移除轨道
            if (track.audioClips.isEmpty()) {
                removeTracks.add(track)
            }
        }
        originAftTimeline?.audioTracks?.removeAll(removeTracks)

        // This must run after cleaning, otherwise re-added clips would sit beside their earlier
        // copies.
        addAudioClipSecondStrategy()
    }

    // 第二种策略：插入所有音频
    private fun AftTimelineBean.addAudioClipSecondStrategy() {
        // New tracks are numbered after the highest edit track index. For example, a max of 2 with
        // oppositeTrackIndex 0 gives track 3. With no edit tracks, numbering starts at 0.
        var maxEditTrackIndex = -1
        editAftTimeLine?.audioTracks?.let {
            maxEditTrackIndex = it.maxByOrNull { track->track.trackIndex }?.trackIndex?:-1
        }

        /**
         * 新添加的音频轨道编号，会在原始轨道数的基础上，继续累添加
         */
        val originTrackNum = maxEditTrackIndex + 1

        appendAudioClipBeans.forEachIndexed { index, newAppendClip ->
            var currentAudioTrack: AftAudioTrack? = null
            val trackIndex = newAppendClip.oppositeTrackIndex+originTrackNum
            val filterTracks = editAftTimeLine?.audioTracks?.filter { it.trackIndex == trackIndex}
            // An existing track with that index is reused. A new track is attached only if a clip
            // gets added to it.
            currentAudioTrack =if(filterTracks!=null && filterTracks.isNotEmpty()) filterTracks[0] else AftAudioTrack(trackIndex)
            val aftAudioClip = currentAudioTrack
            // When file info is null, no clip is added for this entry.
            val audioFileInfo = EditorEngine.getInstance().streamingContext.getAVFileInfo(newAppendClip.path)
            audioFileInfo?.let { fileInfo->
                val newAudioClip = AftAudioClip()
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.sourceFileInfo.duration = fileInfo.duration
                newAudioClip.id = newAppendClip.id
                newAudioClip.inPoint = newAppendClip.inPoint
                newAudioClip.outPoint = newAppendClip.outPoint
                newAudioClip.trimIn = newAudioClip.trimIn
                newAudioClip.trimOut = newAppendClip.trimOut
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.audioType = 1
                newAudioClip.customSpeed = AftCustomSpeed()



                // The id is reduced to a video clip id by dropping PREFIX and then the last "_"
                // segment. For example, "clip7_2" becomes "clip7". An id with no "_" stays
                // unchanged.
                var videoClipId = newAudioClip.id.replace(AftAppendAudioClipBean.PREFIX, "")
                val list = videoClipId.split("_")
                if (list.size > 0) {
                    videoClipId = videoClipId.replace(("_" + list[list.size-1]), "")
                }
                // A missing key reads back as -1.0f, so only a stored positive volume is applied.
                // A stored 0, a missing value or a null MMKV all give 1.0f.
                val volume = getVideoClipVolumeForLocal(projectId, videoClipId)
                if (volume!=null) {
                    if (volume >0) {
                        newAudioClip.volume.leftVolume=volume
                        newAudioClip.volume.rightVolume=volume
                    } else {
                        newAudioClip.volume.leftVolume=1.0f
                        newAudioClip.volume.rightVolume=1.0f
                    }
                } else {
                    newAudioClip.volume.leftVolume=1.0f
                    newAudioClip.volume.rightVolume=1.0f
                }

                // Labels are 1-based: the first entry becomes "录音1".
                newAudioClip.drawText = "录音" + (index+1)
                aftAudioClip?.audioClips?.add(newAudioClip)
            }

            if (aftAudioClip!!.audioClips.size > 0) {
                if (editAftTimeLine?.audioTracks?.contains(aftAudioClip)!=true) {
                    editAftTimeLine?.audioTracks?.add(aftAudioClip)
                }
            }
        }


        // A second pass builds separate clip objects for originAftTimeline, always at volume 1.0f,
        // with tracks matched by the same indices.
        appendAudioClipBeans.forEachIndexed { index, newAppendClip ->
            var currentAudioTrack: AftAudioTrack? = null
            val trackIndex = newAppendClip.oppositeTrackIndex+originTrackNum
            val filterTracks = originAftTimeline?.audioTracks?.filter { it.trackIndex == trackIndex}
            currentAudioTrack =if(filterTracks!=null && filterTracks.isNotEmpty()) filterTracks[0] else AftAudioTrack(trackIndex)
            val aftAudioClip = currentAudioTrack
            val audioFileInfo = EditorEngine.getInstance().streamingContext.getAVFileInfo(newAppendClip.path)
            audioFileInfo?.let { fileInfo->
                val newAudioClip = AftAudioClip()
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.sourceFileInfo.duration = fileInfo.duration
                newAudioClip.id = newAppendClip.id
                newAudioClip.inPoint = newAppendClip.inPoint
                newAudioClip.outPoint = newAppendClip.outPoint
                newAudioClip.trimIn = newAudioClip.trimIn
                newAudioClip.trimOut = newAppendClip.trimOut
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.audioType = 1
                newAudioClip.customSpeed = AftCustomSpeed()



                newAudioClip.volume.leftVolume=1.0f
                newAudioClip.volume.rightVolume=1.0f

                newAudioClip.drawText = "录音" + (index+1)
                aftAudioClip?.audioClips?.add(newAudioClip)
            }
            if (aftAudioClip!!.audioClips.size > 0) {
                // 清洗后、原本的音轨就不在了、需要添加原始轨道
                if (originAftTimeline?.audioTracks?.contains(aftAudioClip)!=true) {
                    originAftTimeline?.audioTracks?.add(aftAudioClip)
                }
            }
        }
    }

    // --- 视频片段 音量的读取和保存
    fun setVideoClipVolumeForLocal(projectId: String, draftClipId: String, volume: Float) {
        val mmkv = MMKV.defaultMMKV()
        // The key text must match exactly in the get and remove methods.
        mmkv?.encode(("volume projectId:${projectId} draftClipId:${draftClipId}"), volume)
    }

    fun getVideoClipVolumeForLocal(projectId: String, draftClipId: String): Float? {
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.decodeFloat(("volume projectId:${projectId} draftClipId:${draftClipId}"), -1.0f)
    }

    /**
     * Drops the stored volume for every clip on every video track of editMediaTimeline.
     */
    fun AftTimelineBean.removeAllVideoClipVolumeForLocal() {
        editMediaTimeline?.videoTrackList?.forEach { meicamVideoTrack ->
            meicamVideoTrack.videoClipList.forEach { meicamVideoClip ->
                removeVideoClipVolumeForLocal(projectId, meicamVideoClip.clipId)
            }
        }
    }

    fun removeVideoClipVolumeForLocal(projectId: String, draftClipId: String) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.remove(("volume projectId:${projectId} draftClipId:${draftClipId}"))
    }
}
