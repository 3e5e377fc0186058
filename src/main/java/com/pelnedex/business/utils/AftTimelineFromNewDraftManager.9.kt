package com.pelnedex.business.utils

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.base.utils.ToastUtils
import com.pelnedex.business.bean.newDraft.AftAppendAudioClipBean
import com.pelnedex.business.bean.newDraft.AftReplaceClipBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.widget.draft.DraftManager
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.sdk.aftvideosdk.AftAudioClip
import com.sdk.aftvideosdk.AftAudioTrack
import com.sdk.aftvideosdk.speed.AftCustomSpeed
import com.sdk.common.utils.FileIOUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.MeicamVideoClip
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AftTimelineFromNewDraftManager {
    private const val TAG = "AftTimelineFromNewDraftManager"

    private var currentProjectId=""
    /**
     * 追加音轨的策略：
     * 1.如果音轨不足时新建音轨追加片段
     * 2.当追加的音频与当前音轨上的片段有重叠时，则新建音轨追加片段，否则追加到当前音轨
     * */
    private fun AftTimelineBean.addAudioClipFirstStrategy() {
        // Next free track index: one past the highest trackIndex, or 0 when there are no audio
        // tracks. With indices 0, 1 and 2 this gives 3, so the first appended clip starts on a new
        // track.
        val originTrackNum = (editAftTimeLine?.audioTracks?.maxByOrNull { it.trackIndex }?.trackIndex
            ?: -1) + 1//已有音轨
        Log.i(TAG, "updateAftTimelineAppendAudioClips: originTrackNum:$originTrackNum")
        var editTrackNum = originTrackNum//当前操作音轨num

        for (newAppendClip in appendAudioClipBeans) {
            val currentAudioTrack =
                if (editAftTimeLine?.audioTracks?.let { it.size <= editTrackNum } == true) {
                    AftAudioTrack(editTrackNum)
                } else if (editAftTimeLine?.audioTracks?.get(editTrackNum)
                        ?.disableAddClipByInPointOutPointJudge(
                            newAppendClip.inPoint, newAppendClip.outPoint
                        ) == true
                ) {
                    // On overlap, editTrackNum moves up for good, so later clips are tried against
                    // the new track rather than the earlier ones.
                    AftAudioTrack(++editTrackNum)
                } else editAftTimeLine?.audioTracks?.get(editTrackNum)
            currentAudioTrack?.let { audioTrack ->
                val streamingContext = EditorEngine.getInstance().streamingContext
                val fileInfo = streamingContext.getAVFileInfo(newAppendClip.path)
                // A clip is built only when the engine can read the file's info. The track check
                // below runs either way, so a new track can be added with no clip on it.
                fileInfo?.let {//生成新片段
                    val setAudioTrack = AftAudioClip()
                    setAudioTrack.sourceFileInfo.path = newAppendClip.path
                    setAudioTrack.sourceFileInfo.duration = fileInfo.duration
                    setAudioTrack.id = newAppendClip.id
                    setAudioTrack.inPoint = newAppendClip.inPoint
                    setAudioTrack.outPoint = newAppendClip.outPoint
                    // trimIn is set to itself, so it keeps AftAudioClip's own default and not the
                    // bean's value.
                    setAudioTrack.trimIn = setAudioTrack.trimIn
                    setAudioTrack.trimOut = newAppendClip.trimOut
                    setAudioTrack.sourceFileInfo.path = newAppendClip.path
                    setAudioTrack.audioType = 1
                    val speed = AftCustomSpeed()
                    setAudioTrack.customSpeed = speed
                    setAudioTrack.volume.leftVolume = 8.0f
                    setAudioTrack.volume.rightVolume = 8.0f
                    audioTrack.audioClips.add(setAudioTrack)
                }
                //添加新轨道
                if (editAftTimeLine?.audioTracks?.contains(audioTrack) == false) {
                    editAftTimeLine?.audioTracks?.add(audioTrack)
                }
            }
        }
    }

    /**
     * 判断时间段是否交叉
     * */
    private fun AftAudioTrack.disableAddClipByInPointOutPointJudge(
        inPoint: Long, outPoint: Long
    ): Boolean {
        this.audioClips.forEach {
            // Endpoints are inclusive, so touching counts as overlap. An existing clip at 0–1000
            // and a new one at 1000–2000 overlap, and the new clip goes to a new track.
            if (!(it.inPoint > outPoint || it.outPoint < inPoint)) {
                return true
            }
        }
        return false
    }

    /**
     * 生成所有关键信息
     */
    fun AftTimelineBean.generateMediaTimeline() {
       //编辑专用Timeline
        editMediaTimeline?.draftDir = draftDir
        editMediaTimeline?.projectId = projectId
        editMediaTimeline = EditorEngine.getInstance().recoverFromAftTimeline(editAftTimeLine)
       //需要保存的Timeline
        originMeicamTimeline?.draftDir = draftDir
        originMeicamTimeline?.projectId = projectId
        originMeicamTimeline = EditorEngine.getInstance().recoverFromAftTimeline(originAftTimeline)
    }

    /**
     * 更新所有替换原片
     * */
    fun updateAllReplaceClip(
        projectId: String = currentProjectId, replaceClipBeans: List<AftReplaceClipBean>
    ) {
        // The list is refilled in place, so anyone holding this list sees the new contents.
        // Nothing happens if there is no bean or no list for the project.
        getAftTimelineBean(projectId)?.replaceClipBeans?.let {
            it.clear()
            it.addAll(replaceClipBeans)
        }
    }

    /**
     * 更新所有片段静音
     * */
    fun updateAllVideoClipIsMute(
        projectId: String = currentProjectId,
        videoClipIsMute: MutableMap<String, Boolean>
    ) {
        getAftTimelineBean(projectId)?.let {
            it.videoClipIsMute.clear()
            it.videoClipIsMute.putAll(videoClipIsMute)
        }
    }

    /**
     * 更新所有重新录音的音频片段
     * */
    fun updateAllAudioRecordAgainClip(
        projectId: String = currentProjectId,
        appendAudioClipBeans: List<AftAppendAudioClipBean>?
    ) {
        getAftTimelineBean(projectId)?.let { bean ->
            bean.appendAudioClipBeans?.clear()
            appendAudioClipBeans?.let {
                bean.appendAudioClipBeans?.addAll(it)
            }
        }
    }

    /**
     * 更新所有片段封面
     * */
    fun updateClipCovers(projectId: String = currentProjectId, clipCovers: MutableMap<String, String>) {
        getAftTimelineBean(projectId)?.let {
            // The caller's map is stored as is, so later changes to it show up here.
            it.videoClipCovers = clipCovers
        }
    }

    fun getMeicamTimeline(projectId: String = currentProjectId): MeicamTimeline? {
        return getAftTimelineBean(projectId)?.editMediaTimeline
    }

    fun AftTimelineBean.generateCoverMeicamTimeline(projectId: String = currentProjectId) {
        getAftTimelineBean(projectId)?.let {
            it.editMediaTimeline?.draftDir = it.draftDir
            it.coverMeicamTimeline = EditorEngine.getInstance().copyTimeline(it.editMediaTimeline)
        }
    }

    fun getCoverMeicamTimeline(projectId: String = currentProjectId): MeicamTimeline? {
        return getAftTimelineBean(projectId)?.coverMeicamTimeline
    }


    fun MeicamVideoClip.getClipCover(projectId: String = currentProjectId): String {
        // When the bean or the cover is missing, this returns the string "null", not an empty
        // string.
        return getAftTimelineBean(projectId)?.videoClipCovers?.get(this.clipId).toString()
    }

    /**
     * 获取多缩略图序列的数据
     */
    fun getMultiThumbnailSequence(timeline: MeicamTimeline): ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> {
        val sequenceDescsArray: ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> =
            ArrayList()
        // Only the main track (index 0) feeds the thumbnail sequence.
        val mainVideoTrack = timeline.getVideoTrack(0)
        val clipCount = mainVideoTrack.clipCount
        for (i in 0 until clipCount) {
            val clip = mainVideoTrack.getVideoClip(i)
            val sequenceDescs = NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc()
            // 片段倒放时使用倒放文件的路径
            if (clip.videoReverse) {
                sequenceDescs.mediaFilePath = clip.reverseFilePath
            } else {
                sequenceDescs.mediaFilePath = clip.filePath
            }
            sequenceDescs.trimIn = clip.trimIn
            sequenceDescs.trimOut = clip.trimOut
            sequenceDescs.inPoint = clip.inPoint
            sequenceDescs.outPoint = clip.outPoint
            sequenceDescs.stillImageHint = false
            sequenceDescsArray.add(sequenceDescs)
        }
        return sequenceDescsArray
    }

    /**
     * 将bitmap保存至指定位置
     *
     * @param bitmap     bitmap
     * @param coverPath 保存地址
     */
    private fun saveBitmap(bitmap: Bitmap?, coverPath: String): Boolean {
        // This is always false. The method returns true only after the bitmap has been written and
        // the stream closed.
        val result = false
        bitmap?.let {
            val fileCover = File(coverPath)
            if (fileCover.exists()) {
                FileUtils.delete(fileCover)
            }
            // If createNewFile throws, isOk stays true and the write is still tried.
            var isOk = true
            try {
                isOk = fileCover.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (isOk) {
                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(fileCover)
                    it.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtils.showShort("保存失败")
                    return result
                }
            }
        }
        return result
    }

    /**
     * 保存草稿
     */
    fun saveDraft(projectId: String = currentProjectId, bitmap: Bitmap? = null) {
        getAftTimelineBean(projectId)?.let {
            //保存Cover
            if (bitmap != null) {
                val coverPath = it.draftDir + File.separator + "cover.png"
                // The result is ignored, so a failed cover save does not stop the draft from being
                // saved.
                saveBitmap(bitmap, coverPath)
            }
            val path = it.editDraftPath
            val meicamTimeline: MeicamTimeline? = it.editMediaTimeline
            if (meicamTimeline != null) {
                meicamTimeline.draftDir = it.draftDir
                val draftJson: String = meicamTimeline.toDraftJson(true)
                // With empty JSON, nothing is written and the project maps are left unchanged.
                if (TextUtils.isEmpty(draftJson)) {
                    return
                }
                val jsons: Array<String> = arrayOf(draftJson)
                val duration: Long = meicamTimeline.duration
                // The time is stored as epoch milliseconds in string form. The same value goes
                // into the JSON below.
                meicamTimeline.lastModifiedTime = System.currentTimeMillis().toString()
                val lastModifiedTime: String = meicamTimeline.lastModifiedTime
                // The key names and values are matched by position, so both arrays must stay in
                // the same order.
                jsons[0] = DraftManager.getInstance().addParamToJson3(
                    jsons[0], arrayOf(
                        "lastModifiedTime", "duration", "projectName"
                    ), arrayOf(
                        lastModifiedTime, duration.toString(), getDraftName(projectId)
                    )
                )
                FileIOUtils.writeFileFromString(path, jsons[0])
                setCompleteProjectMap(projectId)
                setChildProjectIdMapping(projectId)
            }
        }
    }


}
