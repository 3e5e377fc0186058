/*
 * Extension functions that edit a MeicamTimeline and its clips. They insert or remove a leading
 * still image while moving every sticker, caption, timeline effect and filter clip by the same
 * duration. They also read and write caption colours, opacities and anchor positions, add
 * full-length captions, gather clips and look them up by id, and repair clip ids, lock flags and
 * group numbers in a modified timeline against another timeline. The image insert and remove
 * functions work as a pair: both test the first clip of the first video track against the image
 * path, and both move the same clip kinds by addDuration in opposite directions. fixClipIds and
 * fixClipLockAndGroupMembers each walk the modified timeline in track and clip order and keep one
 * set of ids already seen, so the first clip holding an id is treated differently from later
 * holders.
 */
package com.sdk.meishesdk

import android.util.Log
import com.meicam.sdk.NvsVideoResolution
import com.meicam.sdk.NvsVideoTrack
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.utils.FileUtils
import com.sdk.meishesdk.adapter.TimelineTextObject
import com.sdk.meishesdk.bean.ClipInfo
import com.sdk.meishesdk.bean.MeicamAudioClip
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack
import com.sdk.meishesdk.bean.MeicamStickerClip
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip
import com.sdk.meishesdk.bean.MeicamVideoClip
import com.sdk.meishesdk.bean.MeicamVideoTrack
import com.sdk.meishesdk.utils.ColorUtil
import java.util.Collections

object EditorEngineExtension {
    private const val TAG = "EditorEngineExtension"

    /**
     * 现有时间线全部后移，在时间线起始位置插入图片
     */
    fun MeicamTimeline.addImageToStartPosition(imagePath: String, addDuration: Long, addCaptionClips: List<MeicamCaptionClip>, addCompoundCaptionClip: MeicamCompoundCaptionClip?) {
        // Only the first video track is examined and edited; the indexing requires the list to
        // hold at least one entry.
        val videoTrack = videoTrackList[0]
        val videoClip = videoTrack?.getVideoClip(0)
        // If the timeline already starts with a clip from imagePath, nothing is inserted or
        // shifted, so repeated calls do not stack the offset.
        if (videoClip?.filePath == imagePath) {
            return
        }

        // The image is inserted at clip index 0 with trim range 0 to addDuration, so it lasts
        // addDuration; the timeline-level clips below are then moved later by that same amount.
        videoTrack?.addCoverClip(imagePath, 0, 0, addDuration)

        // Each sticker, plain caption and compound caption on every sticker/caption track moves
        // later by addDuration with both ends, so its length is kept; e.g. addDuration 2000 turns
        // a caption at 1000 to 3000 into 3000 to 5000.
        for (captionTrack in stickerCaptionTrackList) {
            for (stickerClip in captionTrack.clipInfoList) {
                if (stickerClip is MeicamStickerClip) {
                    stickerClip.inPoint += addDuration
                    stickerClip.outPoint += addDuration
                }
                if (stickerClip is MeicamCaptionClip) {
                    stickerClip.inPoint += addDuration
                    stickerClip.outPoint += addDuration
                }
                if (stickerClip is MeicamCompoundCaptionClip) {
                    stickerClip.inPoint += addDuration
                    stickerClip.outPoint += addDuration
                }
            }
        }
        // Timeline video effect clips and filter/adjust clips get the same shift, so all
        // timeline-level layers move together.
        for (fxTrack in timelineVideoFxTracks) {
            for (fxClip in fxTrack.effectClips) {
                fxClip.inPoint += addDuration
                fxClip.outPoint += addDuration
            }
        }
        for (filterTrack in filterAndAdjustTimelineTracks) {
            for (filterClip in filterTrack.filterAndAdjustClips) {
                filterClip.inPoint += addDuration
                filterClip.outPoint += addDuration
            }
        }

        //给新添加的字幕赋值 入点为1
        addCaptionClips.forEach {
            // The newly added captions are then set to in point 1 after the shift, placing their
            // start inside the inserted image; only inPoint is written and the out point is left
            // as it is.
            it.inPoint = 1
        }

        // A compound caption passed in gets the same in point of 1; null means there is none to
        // place.
        addCompoundCaptionClip?.let {
            it.inPoint = 1
        }
    }

    /**
     * Inserts the file directly on the underlying NvsVideoTrack at the given clip index and trim
     * range, turns off image motion animation for the still, then passes the engine clip and its
     * createVideoClip wrapper to doCommonOperation, whose result is returned.
     */
    private fun MeicamVideoTrack.addCoverClip(videoPath: String, index: Int, trimIn: Long, trimOut: Long): MeicamVideoClip {
        val videoClip = (getObject() as NvsVideoTrack).insertClip(videoPath, trimIn, trimOut, index)
        videoClip.imageMotionMode = 1
        videoClip.setImageMotionAnimationEnabled(false)
        return doCommonOperation(videoClip, createVideoClip(videoClip), false, true)
    }

    /**
     * Undoes addImageToStartPosition: it removes the first clip of the first video track and moves
     * every sticker, caption, timeline effect and filter clip earlier by addDuration. Callers must
     * pass the addDuration used when inserting, or the layers end up offset from where they
     * started.
     */
    fun MeicamTimeline.removeImageFromStartPosition(imagePath: String, addDuration: Long, excludeCaptionClips: List<MeicamCaptionClip>?, excludeCompoundCaptionClip:MeicamCompoundCaptionClip?) {
        val videoTrack = videoTrackList[0]
        val videoClip = videoTrack?.getVideoClip(0)
        // Unlike the insert guard, this returns when the first clip is not the image, so a
        // timeline without the cover is left untouched.
        if (videoClip?.filePath != imagePath) {
            return
        }
        videoTrack?.removeVideoClip(0, false)

        //记录排除后移字幕的入点
        excludeCaptionClips?.forEach {
            // Excluded captions are set to addDuration + 1 before the shared shift; if they sit on
            // one of the tracks below, the subtraction brings them back to in point 1, the value
            // addImageToStartPosition gives new captions. Example: addDuration 3000 sets 3001, the
            // loop subtracts 3000, leaving 1.
            it.inPoint = addDuration + 1
        }

        // The single compound caption gets the same treatment when one is given.
        excludeCompoundCaptionClip?.let {
            it.inPoint = addDuration + 1
        }

        // Each clip's in and out points drop by addDuration, so its length is kept; e.g. 3000 to
        // 5000 with addDuration 2000 returns to 1000 to 3000.
        for (captionTrack in stickerCaptionTrackList) {
            for (stickerClip in captionTrack.clipInfoList) {
                if (stickerClip is MeicamStickerClip) {
                    stickerClip.inPoint -= addDuration
                    stickerClip.outPoint -= addDuration
                }
                if (stickerClip is MeicamCaptionClip ) {
                    stickerClip.inPoint -= addDuration
                    stickerClip.outPoint -= addDuration
                }
                if (stickerClip is MeicamCompoundCaptionClip) {
                    stickerClip.inPoint -= addDuration
                    stickerClip.outPoint -= addDuration
                }
            }
        }
        // Timeline effects and filter/adjust clips move back by the same amount they were moved
        // forward on insert.
        for (fxTrack in timelineVideoFxTracks) {
            for (fxClip in fxTrack.effectClips) {
                fxClip.inPoint -= addDuration
                fxClip.outPoint -= addDuration
            }
        }
        for (filterTrack in filterAndAdjustTimelineTracks) {
            for (filterClip in filterTrack.filterAndAdjustClips) {
                filterClip.inPoint -= addDuration
                filterClip.outPoint -= addDuration
            }
        }
    }

    /**
     * The text colour is returned as a hex string without its opacity channel; alpha is read and
     * written separately through getTextOpacity and setTextOpacity.
     */
    fun MeicamCaptionClip.getTextColorString(): String {
        return ColorUtil.colorFloatToHexStringWithoutOpacity(this.textColor)
    }

    fun MeicamCaptionClip.setTextColorString(colorValue: String) {
        // The whole colour array is replaced with what ColorUtil parses, so the previous alpha is
        // not kept separately here.
        val color = ColorUtil.stringColorToColor(colorValue)
        this.textColor = color
    }

    fun MeicamCaptionClip.getBackgroundColorOpacity(): Float {
        // Opacity is the alpha of the converted colour; when the conversion yields null, 1f (fully
        // opaque) is reported.
        return ColorUtil.colorFloatToNvsColor(this.backgroundColor)?.a ?: 1f
    }

    fun MeicamCaptionClip.getBackgroundColorString(): String {
        return ColorUtil.colorFloatToHexStringWithoutOpacity(this.backgroundColor)
    }

    /**
     * Writes alpha into slot 3 of the background colour array in place; a null array or one not
     * exactly four entries long is left alone, so nothing happens for a clip without a background
     * colour.
     */
    fun MeicamCaptionClip.setBackgroundColorOpacity(alpha: Float) {
        val backgroundColor = this.backgroundColor
        if (backgroundColor == null || backgroundColor.size != 4) {
            return
        }
        backgroundColor[3] = alpha
        // Assigning back through the property makes its setter receive the changed array, not just
        // the in-place mutation.
        this.backgroundColor = backgroundColor
    }


    /**
     * An empty string hides the background by setting alpha to 0 while keeping the RGB slots; a
     * non-empty string replaces the whole colour with the parsed value.
     */
    fun MeicamCaptionClip.setBackgroundColorString(colorValue: String) {
        if (colorValue.isNotEmpty()) {
            val colorFloatArray = ColorUtil.stringColorToColor(colorValue)
            this.backgroundColor = colorFloatArray
        } else {
            val backgroundColor = this.backgroundColor
            if (backgroundColor == null || backgroundColor.size != 4) {
                return
            }
            backgroundColor[3] = 0f
            this.backgroundColor = backgroundColor
        }
    }

    /**
     * Works like the background setter but also switches the outline flag: a non-empty colour
     * turns it on, an empty string turns it off and zeroes the stored alpha. The flag is cleared
     * even when the outline colour array is missing or not of length 4.
     */
    fun MeicamCaptionClip.setOutlineColorString(colorValue: String) {
        if (colorValue.isNotEmpty()) {
            val colorFloatArray = ColorUtil.stringColorToColor(colorValue)
            this.outline = true
            this.outlineColor = colorFloatArray
        } else {
            this.outline = false
            val outlineColor = this.outlineColor
            if (outlineColor == null || outlineColor.size != 4) {
                return
            }
            outlineColor[3] = 0f
            this.outlineColor = outlineColor
        }
    }

    fun MeicamCaptionClip.getOutlineColorString(): String {
        return ColorUtil.colorFloatToHexStringWithoutOpacity(this.outlineColor)
    }

    /**
     * Both opacity getters fall back to 1f when ColorUtil returns no colour.
     */
    fun MeicamCaptionClip.getTextOpacity(): Float {
        return ColorUtil.colorFloatToNvsColor(this.textColor)?.a ?: 1f
    }

    fun MeicamCaptionClip.getOutlineOpacity(): Float {
        return ColorUtil.colorFloatToNvsColor(this.outlineColor)?.a ?: 1f
    }

    /**
     * Same in-place alpha update as setBackgroundColorOpacity, applied to textColor.
     */
    fun MeicamCaptionClip.setTextOpacity(alpha: Float) {
        val textColor = this.textColor
        if (textColor == null || textColor.size != 4) {
            return
        }
        textColor[3] = alpha
        this.textColor = textColor
    }

    /**
     * The outline flag is switched on before the array check, so even a clip with no valid outline
     * colour ends up with outline enabled; the local named textColor holds outlineColor.
     */
    fun MeicamCaptionClip.setOutLineOpacity(alpha: Float) {
        this.outline = true
        val textColor = this.outlineColor
        if (textColor == null || textColor.size != 4) {
            return
        }
        textColor[3] = alpha
        this.outlineColor = textColor
    }

    /**
     * Moves the caption to one of six anchor positions: intValue 0 to 2 change only translationX,
     * 3 to 5 change only translationY. setLocal records the choice before any offset is computed.
     * With fewer than four bounding vertices nothing happens, not even setLocal.
     */
    fun MeicamCaptionClip.setCaptionLocal(videoResolution: NvsVideoResolution, intValue: Int) {
        val vertice = boundingRectangleVertices
        if (vertice.size < 4) {
            return
        }
        // The vertices are sorted in place with EditorEngine.PointXComparator, and the branches
        // below take vertice[0] and vertice[3] as the two ends of that order.
        Collections.sort(vertice, EditorEngine.PointXComparator())
        // Float.MAX_VALUE marks an offset as unset; the test after the branches uses it to pick
        // which axis to change.
        var xOffset = Float.MAX_VALUE
        var yOffset = Float.MAX_VALUE
        val imageWidth = videoResolution.imageWidth
        val imageHeight = videoResolution.imageHeight
        setLocal(intValue)
        // intValue 0~2 调整水平位置，3~5 调整垂直位置
        if (intValue == 0) {
            // This offset moves vertice[0].x to -imageWidth/2: with imageWidth 1080 and
            // vertice[0].x = -100, xOffset = -(540 - 100) = -440, and -100 - 440 = -540.
            xOffset = -(imageWidth / 2.0f + vertice[0].x)
        } else if (intValue == 1) {
            // This offset moves the midpoint of vertice[0].x and vertice[3].x to 0; e.g. x values
            // 100 and 300 give -(100 + 100) = -200.
            xOffset = -((vertice[3].x - vertice[0].x) / 2 + vertice[0].x)
        } else if (intValue == 2) {
            // This offset moves vertice[3].x to imageWidth/2; imageWidth 1080 and vertice[3].x =
            // 300 give 540 - 300 = 240.
            xOffset = imageWidth / 2.0f - vertice[3].x
        } else if (intValue == 3) {
            // This offset moves vertice[0].y to imageHeight/2.
            yOffset = imageHeight / 2.0f - vertice[0].y
        } else if (intValue == 4) {
            // This offset moves the midpoint of the y values of vertice[0] and vertice[3] to 0.
            yOffset = -((vertice[3].y - vertice[0].y) / 2 + vertice[0].y)
        } else if (intValue == 5) {
            // yDis is the y gap between the first two sorted vertices, and the offset moves
            // vertice[3].y to -(imageHeight/2 + yDis). Example: imageHeight 1920, vertice[3].y =
            // 200 and yDis = 80 give yOffset = -1240, so vertice[3].y lands at -1040.
            val yDis = vertice[1].y - vertice[0].y
            yOffset = -(imageHeight / 2.0f + vertice[3].y + yDis)
        }

        // Only one axis changes per call, and the offset is added to the current translation
        // rather than replacing it.
        if (xOffset != Float.MAX_VALUE) {
            translationX = translationX + xOffset
        } else {
            translationY = translationY + yOffset
        }
    }

    /**
     * Adds a modular caption from 0 to the timeline's duration. For such a span, getTrackIndex
     * accepts only an empty track, or one whose first clip starts at or after duration; otherwise
     * it returns the index past the last track. addStickCaptionTrack is then asked for that index,
     * and null is returned when it yields no track.
     */
    fun MeicamTimeline.addCaptionForAllTimeline(text: String): MeicamCaptionClip? {
        val inPoint: Long = 0
        val clipDuration: Long = duration
        val outPoint = inPoint + clipDuration
        val trackIndex = getTrackIndex(inPoint, outPoint)
        val stickerCaptionTrack = addStickCaptionTrack(trackIndex)
        if (stickerCaptionTrack != null) {
            val modularCaption = stickerCaptionTrack.addModularCaption(text, inPoint, outPoint)
            modularCaption?.setOperationType(0)
            return modularCaption
        }
        return null
    }

    /**
     * Places a full-length compound caption the same way. A compound caption passed in clipInfo is
     * removed first, so its span no longer blocks a track when getTrackIndex looks for room; any
     * other ClipInfo type is ignored. The new clip gets uuid at creation and styleName afterwards.
     */
    fun MeicamTimeline.addCompoundCaptionForAllTimeline(clipInfo: ClipInfo<*>?, uuid: String?, styleName: String?): MeicamCompoundCaptionClip? {
        val inPoint: Long = 0
        val clipDuration: Long = duration
        val outPoint = inPoint + clipDuration
        val compoundCaptionClip = if (clipInfo is MeicamCompoundCaptionClip) clipInfo else null
        compoundCaptionClip?.let { removeCaptionStickClip(it) }
        val trackIndex = getTrackIndex(inPoint, outPoint)
        val stickerCaptionTrack = addStickCaptionTrack(trackIndex)
        if (stickerCaptionTrack != null) {
            val captionClip = stickerCaptionTrack.addCompoundCaption(inPoint, outPoint, uuid)
            captionClip?.setStyleName(styleName)
            return captionClip
        }
        return null
    }

    /**
     * Finds the track by the clip's own trackIndex, so that index must match the track the clip
     * sits on. Returns false for a null clip or an unknown track; otherwise the result of
     * removeStickerCaptionClip.
     */
    fun MeicamTimeline.removeCaptionStickClip(clipInfo: ClipInfo<*>?): Boolean {
        if (clipInfo == null) {
            return false
        }
        val trackIndex = clipInfo.trackIndex
        val stickerCaptionTrack = findStickCaptionTrack(trackIndex)
        if (stickerCaptionTrack != null) {
            return stickerCaptionTrack.removeStickerCaptionClip(clipInfo)
        }
        return false
    }

    /**
     * Returns the index of the first sticker/caption track where inPoint to outPoint fits without
     * overlap: an empty track, before its first clip, between neighbouring clips, or after its
     * last clip. If none fits, it returns stickerCaptionTrackCount, the index just past the
     * existing tracks. Neighbours are taken by clip index, so the gaps found are real only when
     * each track's clips are ordered by time.
     */
    private fun MeicamTimeline.getTrackIndex(inPoint: Long, outPoint: Long): Int {
        var nowTrackIndex: Int
        var nowClipInfo: ClipInfo<*>
        var beforeClipInfo: ClipInfo<*>
        var afterClipInfo: ClipInfo<*>?
        var nowInPoint: Long
        var nowOutPoint: Long
        var beforeOutPoint: Long
        var afterInPoint: Long
        var i = 0
        val count = stickerCaptionTrackCount
        while (i < count) {
            val stickerCaptionTrack = findStickCaptionTrack(i)
            if (stickerCaptionTrack != null) {
                nowTrackIndex = stickerCaptionTrack.index
                // An empty track is taken at once, even if an earlier-checked condition on a later
                // track would also fit.
                if (stickerCaptionTrack.clipCount == 0) {
                    return nowTrackIndex
                }
                val clipCount = stickerCaptionTrack.clipCount
                for (j in 0 until clipCount) {
                    nowClipInfo = stickerCaptionTrack.getCaptionStickerClip(j) ?: continue
                    nowInPoint = nowClipInfo.inPoint
                    nowOutPoint = nowClipInfo.outPoint
                    // For the first clip the previous out point counts as 0, so the gap before it
                    // runs from the timeline start.
                    beforeOutPoint = 0L
                    if (j > 0) {
                        beforeClipInfo = stickerCaptionTrack.getCaptionStickerClip(j - 1) ?: continue
                        beforeOutPoint = beforeClipInfo.outPoint
                    }
                    // Example: with clips at 0 to 2000 and 5000 to 8000, a request for 2500 to
                    // 4000 fails this test at j = 0 (4000 > 0). It then passes the between-clips
                    // test below, since 2500 >= 2000 and 4000 <= 5000.
                    if (inPoint >= beforeOutPoint && outPoint <= nowInPoint) {
                        return nowTrackIndex
                    }
                    if (j < stickerCaptionTrack.clipCount - 1) {
                        afterClipInfo = stickerCaptionTrack.getCaptionStickerClip(j + 1)

                        // A null neighbour skips only the gap test after this clip; the loop goes
                        // on with the next clip.
                        if (afterClipInfo == null) {
                            continue
                        }
                        afterInPoint = afterClipInfo.inPoint
                        if (inPoint >= nowOutPoint && outPoint <= afterInPoint) {
                            return nowTrackIndex
                        }
                    } else if (inPoint >= nowOutPoint) {
                        // After the last clip only the in point is checked, so any out point is
                        // accepted there.
                        return nowTrackIndex
                    }
                }
            }
            i++
        }
        return stickerCaptionTrackCount
    }

    /**
     * Flattens the clips of all video tracks into a new list sorted by inPoint. sortBy is stable,
     * so clips with the same inPoint keep track order. A null track list gives an empty result.
     */
    fun MeicamTimeline.getAllVideoClips(): List<MeicamVideoClip> {
        val videoClips = mutableListOf<MeicamVideoClip>()
        videoTrackList?.forEach {
            it.videoClipList.forEach { videoClip ->
                videoClips.add(videoClip)
            }
        }
        videoClips.sortBy { it.inPoint }
        return videoClips
    }

    /**
     * Flattens and sorts stickers across all sticker/caption tracks in the same way, using the
     * per-track helper below.
     */
    fun MeicamTimeline.getAllStickerClips(): List<MeicamStickerClip> {
        val stickerClips = mutableListOf<MeicamStickerClip>()
        stickerCaptionTrackList?.forEach {
            it.getAllStickerClips().forEach { stickerClip ->
                stickerClips.add(stickerClip)
            }
        }
        stickerClips.sortBy { it.inPoint }
        return stickerClips
    }

    /**
     * Collects every TimelineTextObject on the sticker/caption tracks, sorted by getInPoint() with
     * ties kept in track order.
     */
    fun MeicamTimeline.getAllTextClips(): List<TimelineTextObject> {
        val textObjects = mutableListOf<TimelineTextObject>()
        stickerCaptionTrackList?.forEach {
            it.getAllTextClips().forEach { textClip ->
                textObjects.add(textClip)
            }
        }
        textObjects.sortBy { it.getInPoint() }
        return textObjects
    }

    /**
     * Keeps clipInfoList order and drops everything that is not a MeicamStickerClip.
     */
    fun MeicamStickerCaptionTrack.getAllStickerClips(): List<MeicamStickerClip> {
        val stickerClips = mutableListOf<MeicamStickerClip>()
        clipInfoList.forEach {
            if (it is MeicamStickerClip) {
                stickerClips.add(it)
            }
        }
        return stickerClips
    }

    /**
     * Keeps any clip that implements TimelineTextObject, in list order.
     */
    fun MeicamStickerCaptionTrack.getAllTextClips(): List<TimelineTextObject> {
        val caption = mutableListOf<TimelineTextObject>()
        clipInfoList.forEach {
            if (it is TimelineTextObject) {
                caption.add(it)
            }
        }
        return caption
    }

    /**
     * The return inside the inline forEach exits the whole function, so the first matching audio
     * clip in track then clip order wins; null when none match.
     */
    fun MeicamTimeline.findAudioClipByDraftClipId(clipDraftId: String): MeicamAudioClip? {
        audioTrackList.forEach {
            it.audioClipList.forEach { audioClip ->
                if (audioClip.getAudioClipId() == clipDraftId) {
                    return audioClip
                }
            }
        }
        return null
    }

    /**
     * Same first-match search over video clips, comparing clipId.
     */
    fun MeicamTimeline.findVideoClipByDraftClipId(clipDraftId: String): MeicamVideoClip? {
        videoTrackList.forEach {
            it.videoClipList.forEach { videoClip ->
                if (videoClip.clipId == clipDraftId) {
                    return videoClip
                }
            }
        }
        return null
    }

    /**
     * The sticker, caption and compound caption lookups compare stickerId, captionId and
     * compCaptionId respectively, each stopping at the first match across tracks.
     */
    fun MeicamTimeline.findStickerClipByDraftClipId(draftClipId: String): MeicamStickerClip? {
        stickerCaptionTrackList.forEach {
            it.clipInfoList.filterIsInstance<MeicamStickerClip>().forEach { clip ->
                if (clip.stickerId == draftClipId) {
                    return clip
                }
            }
        }
        return null
    }

    fun MeicamTimeline.findCaptionClipByDraftClipId(draftClipId: String): MeicamCaptionClip? {
        stickerCaptionTrackList.forEach {
            it.clipInfoList.filterIsInstance<MeicamCaptionClip>().forEach { clip ->
                if (clip.captionId == draftClipId) {
                    return clip
                }
            }
        }
        return null
    }

    fun MeicamTimeline.findCompoundCaptionClipByDraftClipId(draftClipId: String): MeicamCompoundCaptionClip? {
        stickerCaptionTrackList.forEach {
            it.clipInfoList.filterIsInstance<MeicamCompoundCaptionClip>().forEach { clip ->
                if (clip.compCaptionId == draftClipId) {
                    return clip
                }
            }
        }
        return null
    }

    fun MeicamVideoClip.setFilterUuid(uuid: String?) {
        // The filter is appended under the type string "package", while the three functions below
        // look the fx up by type "clipFilter".
        appendFilter("package", uuid, false)
    }

    fun MeicamVideoClip.setFilterIntensity(intensity: Float?) {
        // Does nothing when the clip has no "clipFilter" fx; a null intensity is written as 0f.
        getVideoFxByType("clipFilter")?.let { videoFx ->
            videoFx.setIntensity(intensity ?: 0f)
        }
    }

    fun MeicamVideoClip.getFilterUuid():String {
        // Returns the desc of the "clipFilter" fx, or an empty string when there is none;
        // getFilterIntensity likewise falls back to 0f.
        return getVideoFxByType("clipFilter")?.desc ?: ""
    }

    fun MeicamVideoClip.getFilterIntensity() :Float{
        return getVideoFxByType("clipFilter")?.intensity ?: 0f
    }

    /**
     * 通过比较已导入的草稿与修改后的草稿数据，
     * 保证修改后的clip与已导入的clip具有相同的groupNumber和isLocked值，并同步exportSettings
     */
    fun fixClipLockAndGroupMembers(modifyMeicamTimeline: MeicamTimeline, existedAftTimeline: AftTimeLine?) {
        // With no existing timeline the call logs and returns, leaving the lock flags, group
        // numbers and exportSettings of the modified timeline unchanged.
        existedAftTimeline?: kotlin.run {
            Log.i(TAG, "fixClipLockAndGroupMembers: notExisted:")
            return
        }

        // compareIds holds the clip ids already handled, so when several clips share an id only
        // the first one, in track and clip order, is updated.
        val compareIds = mutableSetOf<String>()
        modifyMeicamTimeline.videoTrackList.forEach { modifyVideoTrack ->
            modifyVideoTrack.videoClipList.forEach { modifyVideoClip ->
                val clipId = modifyVideoClip.clipId
                if (compareIds.contains(clipId)) {
                    // return@forEach leaves only the current inner lambda call, acting as continue
                    // for this clip.
                    return@forEach
                }

                // When no clip with this id exists, or its values are null, the modified clip
                // keeps its own isLocked and groupNumber.
                val exitedClip = existedAftTimeline.findVideoClip(clipId)
                Log.i(TAG, "fixClipLockAndGroupMembers: exitedClip?.isLocked:${exitedClip?.isLocked()}")
                Log.i(TAG, "fixClipLockAndGroupMembers: exitedClip?.groupNumber:${exitedClip?.groupNumber}")
                exitedClip?.isLocked()?.let { isLocked ->
                    modifyVideoClip.setIsLocked(isLocked)
                }
                exitedClip?.groupNumber?.let { groupNumber ->
                    modifyVideoClip.groupNumber = groupNumber
                }

                // A clip without an id is never added, so each such clip is looked up on its own.
                clipId?.let { compareIds.add(it) }
            }

        }

        // exportSettings is copied whenever an existing timeline is given, whether or not any clip
        // matched.
        modifyMeicamTimeline.exportSettings = existedAftTimeline.exportSettings
    }

    /**
     * 缺少id或id重复的clip，从原始时间线中查找对应的clip并恢复其id
     */
    fun fixClipIds(modifyMeicamTimeline: MeicamTimeline, originMeicamTimeline: MeicamTimeline) {
        // One set is shared by every clip kind below, so an id already used by a video clip also
        // counts as a duplicate for an audio, effect, filter, caption or sticker clip. The first
        // clip holding an id keeps it. Later holders, and clips with a null or empty id, take the
        // id of the matching clip in originMeicamTimeline.
        val compairIds = mutableSetOf<String>()
        //currentIndex恢复成原始值
        modifyMeicamTimeline.currentIndex = originMeicamTimeline.currentIndex
        //视频轨道
        modifyMeicamTimeline.videoTrackList.forEachIndexed { trackIndex, modifyVideoTrack ->
            modifyVideoTrack.videoClipList.forEach { modifyVideoClip ->
                //fix videoClip id
                val currentId = modifyVideoClip.clipId
                if (currentId.isNullOrEmpty() || compairIds.contains(currentId)) {
                    // A video match needs the same track index, clip index, in point and out
                    // point, plus either the same path or the same file MD5.
                    val originVideoClip = originMeicamTimeline.findVideoClipBySomeMsg(trackIndex, modifyVideoClip.index, modifyVideoClip.filePath, modifyVideoClip.inPoint, modifyVideoClip.outPoint)
                    Log.i(TAG, "fixClipIds: video clipId:${originVideoClip?.clipId}")
                    // The id is assigned even when no match is found; it then becomes null and
                    // nothing is added to the set.
                    modifyVideoClip.clipId = originVideoClip?.clipId
                }
                modifyVideoClip.clipId?.let { clipId ->
                    compairIds.add(clipId)
                }
            }
        }

        //音频轨道
        modifyMeicamTimeline.audioTrackList.forEachIndexed { trackIndex, modifyAudioTrack ->
            modifyAudioTrack.audioClipList.forEach { modifyAudioClip ->
                val currentId = modifyAudioClip.audioClipId
                if (currentId.isNullOrEmpty() || compairIds.contains(currentId)) {
                    // Audio clips are matched by the same rule as video, through
                    // findAudioClipBySomeMsg.
                    val originAudioClip = originMeicamTimeline.findAudioClipBySomeMsg(trackIndex, modifyAudioClip.index, modifyAudioClip.filePath, modifyAudioClip.inPoint, modifyAudioClip.outPoint)
                    Log.i(TAG, "fixClipIds: audio clipId:${originAudioClip?.audioClipId}")
                    modifyAudioClip.audioClipId = originAudioClip?.audioClipId

                }
                modifyAudioClip.audioClipId?.let { audioClipId ->
                    compairIds.add(audioClipId)
                }
            }
        }

        //filterAndAdjustTimelineTracks
        modifyMeicamTimeline.filterAndAdjustTimelineTracks.forEach { modifyTimelineTrack ->
            modifyTimelineTrack.effectClips.forEach {
                val currentId = it.getFxId()
                if (currentId.isNullOrEmpty() || compairIds.contains(currentId)){
                    // Effect clips are matched by desc and in/out points, and
                    // findTimelineEffectBySomeMsg searches both the filter-and-adjust and the
                    // video-fx tracks.
                    val originTimelineClip = originMeicamTimeline.findTimelineEffectBySomeMsg(it.desc, it.inPoint, it.outPoint)
                    Log.i(TAG, "fixClipIds: filterAndAdjustTimelineTracks effectClips clipId:${originTimelineClip?.getFxId()}")
                    it.setFxId(originTimelineClip?.getFxId())
                }
                it.getFxId()?.let { fxId ->
                    compairIds.add(fxId)
                }
            }
            modifyTimelineTrack.filterAndAdjustClips.forEach {
                val currentId = it.getId()
                if (currentId.isNullOrEmpty() || compairIds.contains(currentId)){
                    // Filter/adjust clips are matched by text and in/out points, again searching
                    // both track lists.
                    val originTimelineClip = originMeicamTimeline.findTimelineFilterAndAdjustBySomeMsg(it.text, it.inPoint, it.outPoint)
                    Log.i(TAG, "fixClipIds: filterAndAdjustTimelineTracks filterAndAdjustClips clipId:${originTimelineClip?.getId()}")
                    it.setId(originTimelineClip?.getId())
                }
                it.getId()?.let { id ->
                    compairIds.add(id)
                }
            }
        }

        //timelineVideoFxTracks
        modifyMeicamTimeline.timelineVideoFxTracks.forEach { modifyTimelineTrack ->
            modifyTimelineTrack.effectClips.forEach {
                // The video-fx tracks are repaired with the same two rules as the
                // filter-and-adjust tracks above, using the same seen-id set.
                val currentId = it.getFxId()
                if (currentId.isNullOrEmpty() || compairIds.contains(currentId)) {
                    val originTimelineClip = originMeicamTimeline.findTimelineEffectBySomeMsg(it.desc, it.inPoint, it.outPoint)
                    Log.i(TAG, "fixClipIds: timelineVideoFxTracks effectClips clipId:${originTimelineClip?.getFxId()}")
                    it.setFxId(originTimelineClip?.getFxId())
                }
                it.getFxId()?.let { fxId ->
                    compairIds.add(fxId)
                }
            }
            modifyTimelineTrack.filterAndAdjustClips.forEach {
                val currentId = it.getId()
                if (currentId.isNullOrEmpty() || compairIds.contains(currentId)){
                    val originTimelineClip = originMeicamTimeline.findTimelineFilterAndAdjustBySomeMsg(it.text, it.inPoint, it.outPoint)
                    Log.i(TAG, "fixClipIds: timelineVideoFxTracks filterAndAdjustClips clipId:${originTimelineClip?.getId()}")
                    it.setId(originTimelineClip?.getId())
                }
                it.getId()?.let { id ->
                    compairIds.add(id)
                }
            }
        }

        //stickerCaptionTrackList
        modifyMeicamTimeline.stickerCaptionTrackList.forEach { modifyCaptionTrack ->
            modifyCaptionTrack.clipInfoList.forEach { modifyClip ->
                if (modifyClip is MeicamCaptionClip) {
                    // Captions match by text and times, compound captions by styleDesc and times,
                    // stickers by packageId and times. No track or clip index is checked, so the
                    // first clip in the original timeline with equal values supplies the id.
                    val currentCaptionId = modifyClip.captionId
                    if (currentCaptionId.isNullOrEmpty() || compairIds.contains(currentCaptionId)) {
                        val originTimelineClip = originMeicamTimeline.findTimelineCaptionBySomeMsg(modifyClip.text, modifyClip.inPoint, modifyClip.outPoint)
                        Log.i(TAG, "fixClipIds: stickerCaptionTrackList MeicamCaptionClip clipId:${originTimelineClip?.captionId}")
                        modifyClip.captionId = originTimelineClip?.captionId
                    }
                    modifyClip.captionId?.let { captionId ->
                        compairIds.add(captionId)
                    }
                }
                if (modifyClip is MeicamCompoundCaptionClip) {
                    val currentCompCaptionId = modifyClip.compCaptionId
                    if (currentCompCaptionId.isNullOrEmpty() || compairIds.contains(currentCompCaptionId)) {
                        val originTimelineClip = originMeicamTimeline.findTimelineCompoundCaptionBySomeMsg(modifyClip.styleDesc, modifyClip.inPoint, modifyClip.outPoint)
                        Log.i(TAG, "fixClipIds: stickerCaptionTrackList MeicamCompoundCaptionClip clipId:${originTimelineClip?.compCaptionId}")
                        modifyClip.compCaptionId = originTimelineClip?.compCaptionId
                    }
                    modifyClip.compCaptionId?.let { captionId ->
                        compairIds.add(captionId)
                    }
                }
                if (modifyClip is MeicamStickerClip) {
                    val currentCompCaptionId = modifyClip.stickerId
                    if (currentCompCaptionId.isNullOrEmpty() || compairIds.contains(currentCompCaptionId)) {
                        val originTimelineClip = originMeicamTimeline.findTimelineStickerBySomeMsg(modifyClip.packageId, modifyClip.inPoint, modifyClip.outPoint)
                        Log.i(TAG, "fixClipIds: stickerCaptionTrackList MeicamStickerClip clipId:${originTimelineClip?.stickerId}")
                        modifyClip.stickerId = originTimelineClip?.stickerId
                    }
                    modifyClip.stickerId?.let { stickerId ->
                        compairIds.add(stickerId)
                    }
                }
            }
        }
    }

    /**
     * Returns the first sticker, in track then clip order, with the same packageId, inPoint and
     * outPoint.
     */
    private fun MeicamTimeline.findTimelineStickerBySomeMsg(packageId: String, inPoint: Long, outPoint: Long): MeicamStickerClip? {
        this.stickerCaptionTrackList.forEach { track ->
            track.clipInfoList.forEach { clip ->
                if (clip is MeicamStickerClip && clip.packageId == packageId && clip.inPoint == inPoint && clip.outPoint == outPoint) {
                    return clip
                }
            }
        }
        return null
    }

    /**
     * Returns the first compound caption with equal styleDesc, inPoint and outPoint.
     */
    private fun MeicamTimeline.findTimelineCompoundCaptionBySomeMsg(styleDesc: String, inPoint: Long, outPoint: Long): MeicamCompoundCaptionClip? {
        this.stickerCaptionTrackList.forEach { track ->
            track.clipInfoList.forEach { clip ->
                if (clip is MeicamCompoundCaptionClip && clip.styleDesc == styleDesc && clip.inPoint == inPoint && clip.outPoint == outPoint) {
                    return clip
                }
            }
        }
        return null
    }

    /**
     * Returns the first caption with equal text, inPoint and outPoint.
     */
    private fun MeicamTimeline.findTimelineCaptionBySomeMsg(text: String, inPoint: Long, outPoint: Long): MeicamCaptionClip? {
        this.stickerCaptionTrackList.forEach { track ->
            track.clipInfoList.forEach { clip ->
                if (clip is MeicamCaptionClip && clip.text == text && clip.inPoint == inPoint && clip.outPoint == outPoint) {
                    return clip
                }
            }
        }
        return null
    }

    /**
     * Filter-and-adjust tracks are searched before video-fx tracks, so a match in the former wins.
     */
    private fun MeicamTimeline.findTimelineFilterAndAdjustBySomeMsg(text: String, inPoint: Long, outPoint: Long): MeicamTimelineVideoFilterAndAdjustClip? {
        this.filterAndAdjustTimelineTracks.forEach { track ->
            track.filterAndAdjustClips.forEach { originClip ->
                if (originClip.text == text && originClip.inPoint == inPoint && originClip.outPoint == outPoint) {
                    return originClip
                }
            }
        }
        this.timelineVideoFxTracks.forEach { track ->
            track.filterAndAdjustClips.forEach { originClip ->
                if (originClip.text == text && originClip.inPoint == inPoint && originClip.outPoint == outPoint) {
                    return originClip
                }
            }
        }
        return null
    }

    /**
     * Effects are searched in the same track order as filter/adjust clips, first match returned.
     */
    private fun MeicamTimeline.findTimelineEffectBySomeMsg(desc: String, inPoint: Long, outPoint: Long): MeicamTimelineVideoFxClip? {
        this.filterAndAdjustTimelineTracks.forEach { track ->
            track.effectClips.forEach { originClip ->
                if (originClip.desc == desc && originClip.inPoint == inPoint && originClip.outPoint == outPoint) {
                    return originClip
                }
            }
        }
        this.timelineVideoFxTracks.forEach { track ->
            track.effectClips.forEach { originClip ->
                if (originClip.desc == desc && originClip.inPoint == inPoint && originClip.outPoint == outPoint) {
                    return originClip
                }
            }
        }
        return null
    }

    /**
     * Both files are hashed for each candidate. A clip matches when paths or hashes are equal,
     * together with equal track index, clip index, in point and out point.
     */
    private fun MeicamTimeline.findAudioClipBySomeMsg(trackIndex: Int, index: Int, filePath: String?, inPoint: Long, outPoint: Long): MeicamAudioClip? {
        this.audioTrackList.forEach { track ->
            track.audioClipList.forEach { originClip ->
                val originMd5 = FileUtils.getFileMD5ToString(originClip.filePath)
                val newMd5 = FileUtils.getFileMD5ToString(filePath)
                if (originClip.trackIndex == trackIndex && originClip.index == index && (originClip.filePath == filePath || originMd5.equals(newMd5)) && originClip.inPoint == inPoint && originClip.outPoint == outPoint) {
                    return originClip
                }
            }
        }
        return null
    }

    /**
     * Same matching as findAudioClipBySomeMsg, applied to the video tracks.
     */
    private fun MeicamTimeline.findVideoClipBySomeMsg(trackIndex: Int, index: Int, filePath: String?, inPoint: Long, outPoint: Long): MeicamVideoClip? {
        this.videoTrackList.forEach { track ->
            track.videoClipList.forEach { originClip ->
                val originMd5 = FileUtils.getFileMD5ToString(originClip.filePath)
                val newMd5 = FileUtils.getFileMD5ToString(filePath)
                if (originClip.trackIndex == trackIndex && originClip.index == index && (originClip.filePath == filePath || originMd5.equals(newMd5)) && originClip.inPoint == inPoint && originClip.outPoint == outPoint) {
                    return originClip
                }
            }
        }
        return null
    }
}
