package com.pelnedex.business.utils

import android.text.TextUtils
import android.util.Log
import com.pelnedex.business.bean.newDraft.AftReplaceClipBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.sdk.meishesdk.EditorEngine

object AftTimelineFromNewDraftManager {

    private val defaultPngPath = ""

    /**
     * Rewrites both timelines in place. Each unlocked clip (isLocked 0 or 2) first takes its
     * values from downloadAftTimeline and then from its replace bean. The edit pass may also
     * append default beans to replaceClipBeans.
     */
    private fun AftTimelineBean.updateAftTimelineByReplaceClips() {
        //更新editAftTimeLine
        this.editAftTimeLine?.videoTracks?.forEachIndexed { videoTrackIndex, aftVideoTrack ->
            val videoClipList = aftVideoTrack.videoClips
            if (videoClipList.count() > 1) {
                // Sorts the track's own list in place, so later indices follow inPoint order.
                videoClipList.sortBy { it.inPoint }
            }

            // Clips with any other isLocked value are left untouched by both passes.
            val videoClips = aftVideoTrack.videoClips.filter {
                if (it.isLocked == 0 ||
                    it.isLocked == 2) {
                    true
                } else {
                    false
                }
            }

            videoClips.forEachIndexed videoClipForEach@{ videoClipIndex, aftVideoClip ->
                //片尾的的素材无需更新
                if (this.editAftTimeLine?.hasTrailer == true && videoTrackIndex == 0 &&
                    videoClipIndex == videoClips.count() - 1
                ) {
                    // The trailer gets no default bean and keeps its draft values; neither
                    // download nor replace data is applied.
                    return@videoClipForEach
                }

                val clipId = aftVideoClip.id ?: ""

                // Only isLocked 0 clips get a default bean; isLocked 2 clips are updated only if a
                // bean already exists. The none check keeps it to one default bean per clipId.
                if (aftVideoClip.isLocked == 0) {
                    if (this.replaceClipBeans.none { aftReplaceClipBean ->
                            aftReplaceClipBean.draftClipId == clipId
                        }) {
                        val newAftReplaceClipBean = AftReplaceClipBean(
                            this.projectId,
                            clipId,
                            aftVideoClip.isLocked,
                        ).also { newAftReplaceClipBean ->
                            newAftReplaceClipBean.trimIn = 0L
                            // The default range starts at 0 with the draft clip's length; trimIn
                            // 1000 and trimOut 4000 give 0..3000.
                            newAftReplaceClipBean.trimOut = aftVideoClip.trimOut - aftVideoClip.trimIn

                            copyFileToDefaultPng()
                            newAftReplaceClipBean.replacePath = defaultPngPath
                        }
                        this.replaceClipBeans.add(newAftReplaceClipBean)
                        Log.d("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: replaceClipBeans default path:${newAftReplaceClipBean.replacePath}")
                    }
                }

                val aftReplaceClipBeans = ArrayList<AftReplaceClipBean>()
                this.replaceClipBeans.forEach {
                    if (clipId == it.draftClipId) {
                        aftReplaceClipBeans.add(it)
                    }
                }

                if (aftVideoClip.isLocked == 0 ||
                    aftVideoClip.isLocked == 2
                ) {
                    val downloadClip =
                        aftVideoClip.id?.let { it1 ->
                            this.downloadAftTimeline?.findVideoClip(
                                it1
                            )
                        }
                    // Download values are applied first so the replace bean can override them.
                    // Width, height and duration are never in the bean, so they always stay as
                    // downloaded.
                    if (downloadClip != null) {
                        aftVideoClip.trimIn = downloadClip.trimIn
                        aftVideoClip.trimOut = downloadClip.trimOut
                        aftVideoClip.sourceFileInfo.path = downloadClip.sourceFileInfo.path
                        aftVideoClip.isConvertSuccess = downloadClip.isConvertSuccess
                        aftVideoClip.sourceFileInfo.width = downloadClip.sourceFileInfo.width
                        aftVideoClip.sourceFileInfo.height = downloadClip.sourceFileInfo.height
                        aftVideoClip.sourceFileInfo.duration =
                            (downloadClip.sourceFileInfo.duration)
                        aftVideoClip.reverseSourceFileInfo.path =
                            downloadClip.reverseSourceFileInfo.path
                        aftVideoClip.reverseSourceFileInfo.width =
                            downloadClip.reverseSourceFileInfo.width
                        aftVideoClip.reverseSourceFileInfo.height =
                            downloadClip.reverseSourceFileInfo.height
                        aftVideoClip.reverseSourceFileInfo.duration =
                            (downloadClip.reverseSourceFileInfo.duration)
                        aftVideoClip.changeSpeed.customSpeed.speed =
                            downloadClip.changeSpeed.customSpeed.speed
                        aftVideoClip.transform.rotation = downloadClip.transform.rotation
                        aftVideoClip.transform.transformX = downloadClip.transform.transformX
                        aftVideoClip.transform.transformY = downloadClip.transform.transformY
                        aftVideoClip.transform.scaleX = downloadClip.transform.scaleX
                        aftVideoClip.transform.scaleY = downloadClip.transform.scaleY
                    }

                    // Only the first bean matching this clipId is used; later duplicates are
                    // ignored.
                    val replaceClipBean = aftReplaceClipBeans.firstOrNull()
                    replaceClipBean?.let {
                        // For a forward clip the downloaded reverse path is dropped and the trim
                        // is taken from the bean as-is.
                        if (!aftVideoClip.isVideoReverse()) {
                            aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                            aftVideoClip.reverseSourceFileInfo.path = ""
                            aftVideoClip.isConvertSuccess = false
                            aftVideoClip.trimIn = it.trimIn
                            aftVideoClip.trimOut = it.trimOut
                        } else {
                            aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                            // With no reversed replacement, the forward file also serves as the
                            // reverse path.
                            if (!TextUtils.isEmpty(it.reverseReplacePath)) {
                                aftVideoClip.reverseSourceFileInfo.path =
                                    "${it.reverseReplacePath}"
                            } else {
                                aftVideoClip.reverseSourceFileInfo.path = "${it.replacePath}"
                            }

                            aftVideoClip.isConvertSuccess = true
                            aftVideoClip.trimIn = it.trimIn
                            aftVideoClip.trimOut = it.trimOut

                            if (!TextUtils.isEmpty(it.reverseReplacePath)) {
                                // map the trim range onto the reversed file
                                val nvsAVFileInfo =
                                    EditorEngine.getInstance().streamingContext.getAVFileInfo(
                                        aftVideoClip.reverseSourceFileInfo.path
                                    )
                                // If the engine cannot read the file, trim stays in forward
                                // coordinates.
                                if (nvsAVFileInfo != null) {
                                    val oriFileDuration = nvsAVFileInfo.duration
                                    // Maps the forward range onto the reversed file by measuring
                                    // from its end. For duration 10000, trimIn 2000 and trimOut
                                    // 5000, the new trimIn is 10000 - 5000 = 5000 and trimOut is
                                    // 5000 + 3000 = 8000. When the result is clamped to 0, the
                                    // length is still kept, so trimOut can pass the file's end.
                                    aftVideoClip.trimIn = oriFileDuration - it.trimOut
                                    if (aftVideoClip.trimIn < 0) {
                                        aftVideoClip.trimIn = 0L
                                    }
                                    aftVideoClip.trimOut = aftVideoClip.trimIn + (it.trimOut - it.trimIn)
                                }
                            }
                        }

                        // Null bean fields keep the downloaded values.
                        it.speed?.let { speed ->
                            aftVideoClip.changeSpeed.customSpeed.speed = speed
                        }
                        it.rotation?.let { rotation -> aftVideoClip.transform.rotation = rotation }
                        it.transformX?.let { transformX -> aftVideoClip.transform.transformX = transformX }
                        it.transformY?.let { transformY -> aftVideoClip.transform.transformY = transformY }
                        // Unlike the fields around it, extraRotation is copied without a null
                        // check.
                        aftVideoClip.extraRotation = it.extraRotation
                        it.scaleX?.let { scaleX -> aftVideoClip.transform.scaleX = scaleX }
                        it.scaleY?.let { scaleY -> aftVideoClip.transform.scaleY = scaleY }
                    }
                }
            }
        }

        Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: ===============>")
        this.editAftTimeLine?.videoTracks?.forEach {
            it.videoClips.forEach { videoClip ->
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip filePath:${videoClip.sourceFileInfo.path} reverseFilePath: ${videoClip.reverseSourceFileInfo.path}")
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip isLock:${videoClip.isLocked} trimIn:${videoClip.trimIn} trimOut:${videoClip.trimOut}")
            }
        }
        Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: ===============<")

        //更新originAftTimeline
        this.originAftTimeline?.videoTracks?.forEachIndexed { _, aftVideoTrack ->
            val videoClipList = aftVideoTrack.videoClips
            if (videoClipList.count() > 1) {
                videoClipList.sortBy { it.inPoint }
            }

            val videoClips = aftVideoTrack.videoClips.filter {
                if (it.isLocked == 0 ||
                    it.isLocked == 2) {
                    true
                } else {
                    false
                }
            }

            videoClips.forEachIndexed { _, aftVideoClip ->
                val clipId = aftVideoClip.id ?: ""

                // A clip without an id never matches a download clip.
                val downloadClip =
                    aftVideoClip.id?.let { it1 ->
                        this.downloadAftTimeline?.findVideoClip(
                            it1
                        )
                    }
                if (downloadClip != null) {
                    aftVideoClip.trimIn = downloadClip.trimIn
                    aftVideoClip.trimOut = downloadClip.trimOut
                    aftVideoClip.sourceFileInfo.path = downloadClip.sourceFileInfo.path
                    aftVideoClip.isConvertSuccess = downloadClip.isConvertSuccess
                    aftVideoClip.sourceFileInfo.width = downloadClip.sourceFileInfo.width
                    aftVideoClip.sourceFileInfo.height = downloadClip.sourceFileInfo.height
                    aftVideoClip.sourceFileInfo.duration =
                        (downloadClip.sourceFileInfo.duration)
                    aftVideoClip.reverseSourceFileInfo.path =
                        downloadClip.reverseSourceFileInfo.path
                    aftVideoClip.reverseSourceFileInfo.width =
                        downloadClip.reverseSourceFileInfo.width
                    aftVideoClip.reverseSourceFileInfo.height =
                        downloadClip.reverseSourceFileInfo.height
                    aftVideoClip.reverseSourceFileInfo.duration =
                        (downloadClip.reverseSourceFileInfo.duration)
                    aftVideoClip.changeSpeed.customSpeed.speed =
                        downloadClip.changeSpeed.customSpeed.speed
                    aftVideoClip.transform.rotation = downloadClip.transform.rotation
                    aftVideoClip.transform.transformX = downloadClip.transform.transformX
                    aftVideoClip.transform.transformY = downloadClip.transform.transformY
                    aftVideoClip.transform.scaleX = downloadClip.transform.scaleX
                    aftVideoClip.transform.scaleY = downloadClip.transform.scaleY
                }

                val aftReplaceClipBeans = ArrayList<AftReplaceClipBean>()
                this.replaceClipBeans.forEach {
                    if (clipId == it.draftClipId) {
                        aftReplaceClipBeans.add(it)
                    }
                }

                val replaceClipBean = aftReplaceClipBeans.firstOrNull()
                replaceClipBean?.let {
                    if (!aftVideoClip.isVideoReverse()) {
                        aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                        aftVideoClip.reverseSourceFileInfo.path = ""
                        aftVideoClip.isConvertSuccess = false
                        aftVideoClip.trimIn = it.trimIn
                        aftVideoClip.trimOut = it.trimOut
                    } else {
                        aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                        if (!TextUtils.isEmpty(it.reverseReplacePath)) {
                            aftVideoClip.reverseSourceFileInfo.path =
                                "${it.reverseReplacePath}"
                        } else {
                            aftVideoClip.reverseSourceFileInfo.path = "${it.replacePath}"
                        }

                        aftVideoClip.isConvertSuccess = true
                        aftVideoClip.trimIn = it.trimIn
                        aftVideoClip.trimOut = it.trimOut

                        // map the trim range onto the reversed file
                        val nvsAVFileInfo =
                            EditorEngine.getInstance().streamingContext.getAVFileInfo(
                                aftVideoClip.reverseSourceFileInfo.path
                            )
                        if (nvsAVFileInfo != null) {
                            val oriFileDuration = nvsAVFileInfo.duration
                            // Same reversed-file mapping as in the edit pass. Here it runs even
                            // when reverseReplacePath is empty, so the file probed is then
                            // replacePath itself.
                            aftVideoClip.trimIn = oriFileDuration - it.trimOut
                            if (aftVideoClip.trimIn < 0) {
                                aftVideoClip.trimIn = 0L
                            }
                            aftVideoClip.trimOut = aftVideoClip.trimIn + (it.trimOut - it.trimIn)
                        }
                    }

                    it.speed?.let {
                        aftVideoClip.changeSpeed.customSpeed.speed = it
                    }
                    it.rotation?.let { aftVideoClip.transform.rotation = it }
                    aftVideoClip.extraRotation = it.extraRotation
                    it.transformX?.let { aftVideoClip.transform.transformX = it }
                    it.transformY?.let { aftVideoClip.transform.transformY = it }
                    it.scaleX?.let { aftVideoClip.transform.scaleX = it }
                    it.scaleY?.let { aftVideoClip.transform.scaleY = it }
                }
            }
        }

        this.originAftTimeline?.videoTracks?.forEach {
            it.videoClips.forEach { videoClip ->
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip filePath:${videoClip.sourceFileInfo.path} reverseFilePath: ${videoClip.reverseSourceFileInfo.path}")
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip isLock:${videoClip.isLocked} trimIn:${videoClip.trimIn} trimOut:${videoClip.trimOut}")
            }
        }
    }
}
