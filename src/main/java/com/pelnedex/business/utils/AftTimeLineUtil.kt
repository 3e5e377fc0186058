/*
 * Restores a user's saved per-template edits onto a video timeline, and builds, exports and
 * watermarks timelines through the streaming SDK. The saved edits cover filters, captions,
 * compound captions, image adjustments, volumes and stickers. Saved edits are JSON strings read
 * through PropertiesUtil under keys made of a prefix, the current user id and the template id, and
 * most readers fall back to an older store when the new one is empty. Edits are restored either
 * onto an NvsTimeline, where each item also gets a bean attachment describing its current and
 * original values, or onto an AftTimeLine, where a field is written only when its saved value
 * differs from its saved original. Items are paired with saved entries by list position, by the
 * "sort" attachment, or, for AftTimeLine captions and stickers, by in-point order. The object also
 * holds shared mutable state that every caller sees: the clipInfos adjustment table and the
 * listInitVoiceValue snapshot that getVideoClips refreshes.
 */
package com.pelnedex.business.utils

import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.util.Range

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.sdk.meishesdk.EditorEngine
import com.galrarel.meishe.engine.bean.TimelineData
import com.sdk.meishesdk.bean.TimelineDataUtil
import com.galrarel.meishe.engine.editor.EditorController
import com.pelnedex.business.bean.function.AudioTempInfo
import com.pelnedex.business.interf.ICompileVideoCallback
import com.pelnedex.business.simple.Constants
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.TemplateClip
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.simple.filter.FilterBean
import com.pelnedex.business.simple.image.ClipInfo
import com.pelnedex.business.simple.image.VideoInfo
import com.pelnedex.business.simple.sticker.StickerBean
import com.pelnedex.business.simple.text.CaptionBean
import com.pelnedex.business.simple.text.CompoundCaptionBean
import com.pelnedex.business.widget.draft.DraftManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meicam.sdk.NvsAudioClip
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsAudioTrack
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsStreamingContext.templateFootageInfo
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoFx
import com.meicam.sdk.NvsVideoResolution
import com.meicam.sdk.NvsVolume
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.AftVolume
import com.sdk.business.R
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.GsonUtils
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.ex.getFdp
import com.sdk.meishesdk.NvTemplateDataAdjustTool
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.constant.NvsConstants
import com.tencent.mmkv.MMKV

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object AftTimeLineUtil {

    private const val TAG = "AftTimeLineUtil"
    /**
     * Attachment key under which restoreSticker stores each sticker's StickerBean.
     */
    const val StickerTag = "StickerTag"
    const val StickerCoverTag = "StickerCoverTag"
    /**
     * Attachment key for the CaptionBean that restoreCaption puts on every plain caption, in every
     * branch.
     */
    const val CaptionTag = "captionTag"
    /**
     * Attachment key for the CompoundCaptionBean that restoreCompoundCaption puts on every
     * compound caption, in every branch.
     */
    const val CompoundCaptionTag = "compoundCaptionTag"
    /**
     * Attachment key for a clip's FilterBean; restoreFilter sets it on every clip, and
     * preMatchFilterUuid casts it without a null check, so restoreFilter must run first.
     */
    const val FilterTag = "FilterTag"
    /**
     * Attachment key holding a clip's Int position. getVideoClips sorts by it, restoreImage and
     * restoreVoice use it as the key into saved maps, and setSort and removeCacheFxOfEndClip use
     * it for the end clip.
     */
    val VideoClipTag = "sort"
    /**
     * Attachment key for the index of the track holding a clip. getVideoClips writes it, and
     * setFilterItem casts it to a non-null Int, so a clip must pass through getVideoClips before
     * setFilterItem.
     */
    val VideoTrackTag = "trackIndex"
    var simpleEditorIsEnable = true
    /**
     * Volume snapshot replaced on every getVideoClips call: background music volume first, then
     * each clip's left volume in sorted order. For example, music at 0.5 and two clips at 1 and 0
     * give [0.5, 1.0, 0.0].
     */
    val listInitVoiceValue = ArrayList<Float>()

    /**
     *  基本取值
     */
    val clipInfos = ArrayList<ClipInfo>()

    /**
     * Fills the table only while it is empty, so repeated calls from the restore methods do not
     * add duplicates. Callers that index clipInfos or call findClipInfo depend on this having run.
     */
    fun initClipInfos() {
        if (clipInfos.isEmpty()) {
            clipInfos.add(
                ClipInfo(
                    "BasicImageAdjust",
                    "Brightness",
                    0.0,
                    0.0,
                    Range(-1, 1),
                    true,
                    "亮度",
                    R.drawable.cut_seletor_brightness
                )
            )
            clipInfos.add(
                ClipInfo(
                    "BasicImageAdjust",
                    "Contrast",
                    0.0,
                    0.0,
                    Range(-1, 1),
                    true,
                    "对比度",
                    R.drawable.cut_seletor_constrast
                )
            )
            clipInfos.add(
                ClipInfo(
                    "BasicImageAdjust",
                    "Saturation",
                    0.0,
                    0.0,
                    Range(-1, 1),
                    true,
                    "饱和度",
                    R.drawable.cut_seletor_saturation
                )
            )
            clipInfos.add(
                ClipInfo(
                    "Tint",
                    "Temperature",
                    0.0,
                    0.0,
                    Range(-1, 1),
                    true,
                    "色温",
                    R.drawable.cut_seletor_temperature
                )
            )
            clipInfos.add(
                ClipInfo(
                    "Tint",
                    "Tint",
                    0.0,
                    0.0,
                    Range(-1, 1),
                    true,
                    "色调",
                    R.drawable.cut_seletor_tint
                )
            )
            clipInfos.add(
                ClipInfo(
                    "Vignette",
                    "Degree",
                    0.0,
                    0.0,
                    Range(0, 1),
                    false,
                    "暗角",
                    R.drawable.cut_seletor_an_jiao
                )
            )
            clipInfos.add(
                ClipInfo(
                    "Sharpen",
                    "Amount",
                    1.0,
                    1.0,
                    Range(0, 5),
                    true,
                    "锐度",
                    R.drawable.cut_seletor_vigette
                )
            )
        }
    }

    /**
     * Linear search on the key field. An unknown key returns the first entry (Brightness) rather
     * than null, and an empty table throws, so initClipInfos must run first.
     */
    fun findClipInfo(key: String): ClipInfo {
        for (b: ClipInfo in clipInfos) {
            if (b.key == key) {
                return b
            }
        }
        return clipInfos[0]
    }

    /**
     * Builds one thumbnail descriptor per clip of the first video track only, copying the clip's
     * trim range and timeline range. A null timeline or a missing first track yields an empty
     * list.
     */
    fun getMultiThumbnailSequence(timeline: NvsTimeline?): ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> {
        val sequenceDescsArray = arrayListOf<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>()
        timeline?.getVideoTrackByIndex(0)?.let {
            for (i in 0 until it.clipCount) {
                val clip = it.getClipByIndex(i)
                val sequenceDescs = NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc()
                sequenceDescs.mediaFilePath = clip.filePath
                sequenceDescs.trimIn = clip.trimIn
                sequenceDescs.trimOut = clip.trimOut
                sequenceDescs.inPoint = clip.inPoint
                sequenceDescs.outPoint = clip.outPoint
                sequenceDescs.stillImageHint = false
                sequenceDescsArray.add(sequenceDescs)
            }
        }
        return sequenceDescsArray
    }

    /**
     * Walks the timeline's caption chain from firstCaption through getNextCaption until it returns
     * null, keeping the chain order. A null timeline gives an empty list.
     */
    fun getAllCaptionList(timeline: NvsTimeline?): List<NvsTimelineCaption> {
        val captionList = mutableListOf<NvsTimelineCaption>()
        if (timeline == null) {
            return captionList
        }
        var caption = timeline.firstCaption
        if (caption != null) {
            captionList.add(caption)
            // The also block stores the next caption before the null test, so the loop ends on the
            // first null. Captions reached here that have opacity 0 are also made fully opaque.
            while (timeline.getNextCaption(caption).also { caption = it } != null) {
                captionList.add(caption)
                if (caption.opacity == 0F) caption.opacity = 1F
            }
        }
        return captionList
    }

    /**
     * Same chain walk as getAllCaptionList, starting from the timeline's first compound caption; a
     * null timeline gives an empty list.
     */
    fun getAllCompoundCaptionList(timeline: NvsTimeline?): List<NvsTimelineCompoundCaption> {
        val compoundCaptionList = mutableListOf<NvsTimelineCompoundCaption>()
        if (timeline == null) {
            return compoundCaptionList
        }
        var caption = timeline.firstCompoundCaption
        if (caption != null) {
            compoundCaptionList.add(caption)
            while (timeline.getNextCaption(caption).also { caption = it } != null) {
                compoundCaptionList.add(caption)
                if (caption.opacity == 0F) caption.opacity = 1F
            }
        }
        return compoundCaptionList
    }

    /**
     * Returns plain captions first and compound captions after them, as one NvsFx list; a null
     * timeline gives an empty list.
     */
    fun getAllCaptionFxSync(timeline: NvsTimeline?): MutableList<NvsFx> {
        val captionFxList = mutableListOf<NvsFx>()
        captionFxList.addAll(getAllCaptionList(timeline))
        captionFxList.addAll(getAllCompoundCaptionList(timeline))
        return captionFxList
    }

    /**
     * A null timeline returns at once and the callback is never called. Otherwise the coroutine
     * waits until the activity is resumed, gathers the captions on the IO dispatcher, and then
     * calls back on the lifecycle scope's dispatcher, which is the main thread.
     */
    fun getAllCaptionFx(
        act: AppCompatActivity,
        timeline: NvsTimeline?,
        callback: ((List<NvsFx>) -> Unit)? = null
    ) {
        if (timeline == null) {
            return
        }
        logI("get caption async")
        act.lifecycleScope.launchWhenResumed {
            val captionFxList = withContext(Dispatchers.IO) {
                getAllCaptionFxSync(timeline)
            }
            callback?.invoke(captionFxList)
        }
    }

    /**
     * Collects every clip of every video track in track order and tags each with its track index.
     * It then orders the list by the "sort" attachment and records the volume snapshot in
     * listInitVoiceValue. Callers that need the track tag or the sorted order must get clips
     * through this method.
     */
    fun getVideoClips(timeline: NvsTimeline): ArrayList<NvsVideoClip> {
        val voices = mutableListOf<Float>()
        voices.clear()
        voices.add(getBGMValue(timeline))
        val list = arrayListOf<NvsVideoClip>()
        val videoTrackCount = timeline.videoTrackCount()
        for (j in 0 until videoTrackCount) {
            timeline.getVideoTrackByIndex(j).also { track ->
                for (i1 in 0 until track.clipCount) {
                    track.getClipByIndex(i1).also {
                        it.setAttachment(VideoTrackTag, track.index)
                        list.add(it)
                    }
                }
            }
        }
        // Sorting happens only when the first clip carries an Int sort value. sortBy is stable and
        // places null keys first. For example, clips A, B, C with sort 2, 0, 1 come out as B, C,
        // A.
        if (list.isNotEmpty() && list[0].getAttachment(VideoClipTag) != null && list[0].getAttachment(
                VideoClipTag
            ) is Int
        ) {
            if (list.size > 1) list.sortBy { it.getAttachment(VideoClipTag) as? Int }
        }
        list.isNotEmpty().let {
            list.forEach { clip ->
                voices.add(clip.volumeGain.leftVolume)
            }
        }
        // The shared snapshot is overwritten, so it reflects only the timeline passed to the most
        // recent call, including calls made from inside restoreImage, restoreFilter and
        // restoreVoice.
        listInitVoiceValue.clear()
        listInitVoiceValue.addAll(voices)
        return list
    }

    /**
     * 恢复多字幕
     */
    fun restoreCompoundCaptionToAftTimeline(
        templateId: String,
        aftTimeLine: AftTimeLine?
    ) {
        try {
            // Key is prefix + user id + template id; for example, user "u1" and template "t9" give
            // "compoundCaptionu1t9". The same scheme is used by every restore method and by
            // deleteTimelineCache.
            val key = "compoundCaption${SimpleOptions.getInstance().userId}$templateId"
            var localDataJson = PropertiesUtil.getSimpleValue(key)
            if (TextUtils.isEmpty(localDataJson)) {
                localDataJson = PropertiesUtil.getSimpleValueOld(key)
            }
            Log.i(TAG, "restoreCompoundCaptionToAftTimeline: localData json:$localDataJson")
            // Gson returns null for null or empty input, which the check below handles. Malformed
            // JSON throws and is caught at the end, so nothing is restored.
            var localData =
                Gson().fromJson<ArrayList<CompoundCaptionBean>>(
                    localDataJson,
                    object : TypeToken<ArrayList<CompoundCaptionBean>>() {}.type
                )
            val captionList = aftTimeLine?.timelineCompoundCaptions

            if (localData != null && localData.isNotEmpty() && captionList != null) {
                val aftCaptionListSorted =
                    captionList.sortedBy { it.inPoint }
                aftCaptionListSorted.forEachIndexed { index, nvsTimelineCompoundCaption ->
                    localData.getOrNull(index)?.let { compoundCaptionBean ->
                        compoundCaptionBean.texts.forEachIndexed { itemIndex, s ->
                            if (itemIndex < nvsTimelineCompoundCaption.compoundCaptionItems.size) {
                                nvsTimelineCompoundCaption.compoundCaptionItems[itemIndex].text =
                                    s
                            }
                        }
                        // Example: saved inPoint 2000000 with originalInPoint 1000000 moves the
                        // caption to 2000000; when the two are equal, the caption keeps its own
                        // in-point.
                        if (compoundCaptionBean.inPoint != compoundCaptionBean.originalInPoint)
                            nvsTimelineCompoundCaption.inPoint = compoundCaptionBean.inPoint
                        if (compoundCaptionBean.outPoint != compoundCaptionBean.originalOutPoint)
                            nvsTimelineCompoundCaption.outPoint = compoundCaptionBean.outPoint
                        if (compoundCaptionBean.scaleX != compoundCaptionBean.originalScaleX) {
                            nvsTimelineCompoundCaption.transform.scaleX = compoundCaptionBean.scaleX
                        }
                        if (compoundCaptionBean.scaleY != compoundCaptionBean.originalScaleY) {
                            nvsTimelineCompoundCaption.transform.scaleY = compoundCaptionBean.scaleY
                        }
                        if (compoundCaptionBean.rotate != compoundCaptionBean.originalRotate) {
                            nvsTimelineCompoundCaption.transform.rotation = compoundCaptionBean.rotate
                        }
                        if (compoundCaptionBean.translation.x != compoundCaptionBean.originTranslation.x) {
                            nvsTimelineCompoundCaption.transform.transformX =
                                compoundCaptionBean.translation.x
                        }
                        if (compoundCaptionBean.translation.y != compoundCaptionBean.originTranslation.y) {
                            nvsTimelineCompoundCaption.transform.transformY =
                                compoundCaptionBean.translation.y
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "restoreCompoundCaptionToAftTimeline: wrong")
        }
    }

    /**
     * 恢复音量
     */
    fun restoreVoiceToAftTimeline(
        templateId: String,
        timeline: AftTimeLine?
    ) {
        try {
            val localDataJson =
                PropertiesUtil.getSimpleValue("voice${SimpleOptions.getInstance().userId}$templateId")
            Log.i(TAG, "restoreVoiceToAftTimeline: json:$localDataJson")
            if (TextUtils.isEmpty(localDataJson)) {
                var localDataJsonOld =
                    PropertiesUtil.getSimpleValueOld("voice${SimpleOptions.getInstance().userId}$templateId")
                var oldFatVolists = Gson().fromJson<List<Double>>(
                    localDataJsonOld,
                    object : TypeToken<List<Double>>() {}.type
                )
                val videoClips = timeline?.getAllVideoClip()
                if (oldFatVolists != null && oldFatVolists.isNotEmpty() && videoClips != null) {
                    for (i in videoClips.indices) {
                        for ((index, clip) in videoClips.withIndex()) {
                            // The old list is read from index 1, so list entry index+1 belongs to
                            // clip index. A list of length 3 updates only the first two clips, and
                            // its entry 0 is not applied here.
                            if (index + 1 < oldFatVolists.size) {
                                oldFatVolists[index + 1].toFloat().let { value ->
                                    clip.volume = AftVolume(value, value)
                                }
                            }
                        }
                        break
                    }
                }
                return
            }
            val volumeMap: HashMap<Int, *>? = Gson()
                .fromJson(localDataJson, object : TypeToken<HashMap<Int, Double>>() {}.type)

            if (volumeMap != null && volumeMap.isNotEmpty()) {
                (volumeMap[0] as Double?)?.toFloat().let { value ->
                    timeline?.let {
                        setBGM(timeline, value ?: 1F)
                    }
                }

                val videoClips = timeline?.getAllVideoClip()
                if (videoClips != null) {
                    videoClips.forEachIndexed { index, aftVideoClip ->
                        if (index + 1 < volumeMap.size) {
                            // When the key is absent, clips whose tag is 0 get full volume 1 and
                            // every other clip gets 0.
                            val defaultVolume = if (aftVideoClip.tag.toInt() == 0) 1F else 0F
                            val volume =
                                (volumeMap[index + 1] as Double?)?.toFloat() ?: defaultVolume
                            aftVideoClip.volume = AftVolume(volume, volume)
                        }
                    }
                }

            }
        } catch (e: Exception) {
            Log.e(TAG, "restoreVoiceToAftTimeline: wrong")
        }
    }

    /**
     *  恢复字幕
     */
    fun restoreCaptionToAftTimeline(
        templateId: String,
        aftTimeLine: AftTimeLine?
    ) {
        var key = "caption${SimpleOptions.getInstance().userId}$templateId"
        var localDataJson = PropertiesUtil.getSimpleValue(key)
        if (TextUtils.isEmpty(localDataJson))
            localDataJson = PropertiesUtil.getSimpleValueOld(key)
        try {
            Log.i(TAG, "restoreCaptionToAftTimeline: localData json:$localDataJson")
            val localData =
                Gson().fromJson<ArrayList<CaptionBean>>(
                    localDataJson,
                    object : TypeToken<ArrayList<CaptionBean>>() {}.type
                )
            if (localData != null && localData.isNotEmpty() && aftTimeLine != null) {
                val aftStickerListSorted =
                    aftTimeLine.timelineCaptions?.sortedBy { it.inPoint }
                aftStickerListSorted?.forEachIndexed { index, captionClip ->
                    localData.getOrNull(index)?.let { captionBean ->
                        captionClip.text = captionBean.text
                        if (captionBean.inPoint != captionBean.originalInPoint)
                            captionClip.inPoint = captionBean.inPoint
                        if (captionBean.outPoint != captionBean.originalOutPoint)
                            captionClip.outPoint = captionBean.outPoint
                        if (captionBean.scaleX != captionBean.originalScaleX) {
                            captionClip.transform.scaleX = captionBean.scaleX
                        }
                        if (captionBean.scaleY != captionBean.originalScaleY) {
                            captionClip.transform.scaleY = captionBean.scaleY
                        }
                        if (captionBean.rotate != captionBean.originalRotate) {
                            captionClip.transform.rotation = captionBean.rotate
                        }
                        if (captionBean.translation.x != captionBean.originTranslation.x) {
                            captionClip.transform.transformX = captionBean.translation.x
                        }
                        if (captionBean.translation.y != captionBean.originTranslation.y) {
                            captionClip.transform.transformY = captionBean.translation.y
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "restoreCaptionToAftTimeline: wrong")
        }
    }

    /**
     * 恢复图片调整
     */
    fun restoreImageToAftTimeline(
        templateId: String,
        timeline: AftTimeLine?
    ) {
        initClipInfos()
        try {
            var imageDatas: HashMap<Int, VideoInfo.SettingData>? = null
            var localDataJson =
                PropertiesUtil.getSimpleValue("videoFx" + SimpleOptions.getInstance().userId + templateId)
            if (TextUtils.isEmpty(localDataJson)) {
                localDataJson =
                    PropertiesUtil.getSimpleValueOld("videoFx" + SimpleOptions.getInstance().userId + templateId)
                val imageOldDatas = Gson().fromJson<List<VideoInfo.SettingData>>(
                    localDataJson,
                    object : TypeToken<List<VideoInfo.SettingData>>() {}.type
                )
                if (imageOldDatas != null && imageOldDatas.isNotEmpty()) {
                    imageDatas = HashMap()
                    // Old list element n becomes map key n, so with the clip lookup below, element
                    // 0 is never applied and element i+1 goes to clip i.
                    for ((index, data) in imageOldDatas.withIndex()) {
                        imageDatas[index] = data
                    }
                }
            } else {
                imageDatas = Gson().fromJson(
                    localDataJson,
                    object : TypeToken<HashMap<Int, VideoInfo.SettingData>>() {}.type
                )
            }
            Log.i(TAG, "restoreImageToAftTimeline: localData json:$localDataJson")
            val videoClips = timeline?.getAllVideoClip()
            if (imageDatas != null && imageDatas.isNotEmpty() && videoClips != null) {
                // Clip i reads map key i+1, so key 0 belongs to no clip. A missing key gives a
                // null settingData and leaves that clip unchanged.
                videoClips.forEachIndexed { index, clip ->
                    imageDatas[index + 1].let { settingData ->
                        Log.i(
                            TAG,
                            "restoreImage: settingData imageData liangDu:${settingData?.liangDu}"
                        )
                        Log.i(
                            TAG,
                            "restoreImage: settingData imageData duiBiDu:${settingData?.duiBiDu}"
                        )
                        Log.i(
                            TAG,
                            "restoreImage: settingData imageData baoHeDu:${settingData?.baoHeDu}"
                        )
                        Log.i(
                            TAG,
                            "restoreImage: settingData imageData seWen:${settingData?.seWen}"
                        )
                        Log.i(
                            TAG,
                            "restoreImage: settingData imageData seDiao:${settingData?.seDiao}"
                        )
                        Log.i(
                            TAG,
                            "restoreImage: settingData imageData anJiao:${settingData?.anJiao}"
                        )
                        settingData?.run {
                            liangDu?.let {
                                // The saved value is shifted by the parameter's range lower bound
                                // before validation. For example, brightness 0.2 with lower bound
                                // -1 becomes 0.2 - (-1) = 1.2, and a vignette degree with lower
                                // bound 0 is unchanged.
                                clip.adjustData.brightness =
                                    NvsConstants.getAdjustDefaultValueIfNotValid(
                                        "Brightness",
                                        it.toFloat() - (clipInfos[0].range.lower as Number).toFloat()
                                    )
                            }
                            duiBiDu?.let {
                                clip.adjustData.contrast =
                                    NvsConstants.getAdjustDefaultValueIfNotValid(
                                        "Contrast",
                                        it.toFloat() - (clipInfos[1].range.lower as Number).toFloat()
                                    )
                            }
                            baoHeDu?.let {
                                clip.adjustData.saturation =
                                    NvsConstants.getAdjustDefaultValueIfNotValid(
                                        "Saturation",
                                        it.toFloat() - (clipInfos[2].range.lower as Number).toFloat()
                                    )
                            }
                            // Temperature and tint are passed on without any range shift, unlike
                            // the other adjustments.
                            seWen?.let {
                                clip.adjustData.temperature =
                                    NvsConstants.getAdjustDefaultValueIfNotValid(
                                        "Temperature",
                                        it.toFloat()
                                    )
                            }
                            seDiao?.let {
                                clip.adjustData.tint =
                                    NvsConstants.getAdjustDefaultValueIfNotValid(
                                        "Tint",
                                        it.toFloat()
                                    )
                            }
                            anJiao?.let {
                                clip.adjustData.degree =
                                    NvsConstants.getAdjustDefaultValueIfNotValid(
                                        "Degree",
                                        it.toFloat() - (clipInfos[5].range.lower as Number).toFloat()
                                    )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "restoreImageToAftTimeline: wrong")
        }
    }

    /**
     * Applies saved captions only when the saved count equals the timeline's caption count,
     * pairing them by position. Every caption ends up with a CaptionBean attachment. When the
     * counts differ or nothing is saved, each caption gets a snapshot bean of its current state
     * instead.
     */
    fun restoreCaption(templateId: String, captionList: List<NvsTimelineCaption>) {
        var key = "caption${SimpleOptions.getInstance().userId}$templateId"
        var localDataJson = PropertiesUtil.getSimpleValue(key)
        if (TextUtils.isEmpty(localDataJson))
            localDataJson = PropertiesUtil.getSimpleValueOld(key)
        var localData =
            Gson().fromJson<ArrayList<CaptionBean>>(
                localDataJson,
                object : TypeToken<ArrayList<CaptionBean>>() {}.type
            )

        if (localData != null && localData.isNotEmpty() && captionList.size == localData.size) {
            // When any saved entry lacks originTranslation, only the non-empty saved texts are
            // applied. Each caption then gets a fresh bean whose current and original slots both
            // hold its present values, so later comparisons see no edit.
            if (simpleCaptionValueIsInvalid(localData)) {
                captionList.forEachIndexed { index, caption ->
                    if (!TextUtils.isEmpty(localData[index].text))
                        caption.text = localData[index].text
                    val compoundCaptionBean = CaptionBean(
                        index,
                        caption.text,
                        caption.inPoint,
                        caption.outPoint,
                        caption.scaleX,
                        caption.scaleY,
                        caption.rotationZ,
                        caption.captionTranslation,
                        caption.inPoint,
                        caption.outPoint,
                        caption.scaleX,
                        caption.scaleY,
                        caption.rotationZ,
                        caption.captionTranslation
                    )
                    caption.setAttachment(CaptionTag, compoundCaptionBean)
                }
            } else {
                // Full restore path: text, in and out points, scale, rotation and translation come
                // from the saved bean, opacity is forced to 1, and the saved bean itself becomes
                // the attachment.
                captionList.forEachIndexed { index, caption ->
                    caption.text = localData[index].text
                    caption.changeInPoint(localData[index].inPoint)
                    caption.changeOutPoint(localData[index].outPoint)
                    caption.scaleX = localData[index].scaleX
                    caption.scaleY = localData[index].scaleY
                    caption.rotationZ = localData[index].rotate
                    caption.captionTranslation = localData[index].translation
                    caption.opacity = 1F
                    caption.setAttachment(CaptionTag, localData[index])
                }
            }
        } else {
            localData?.clear()
            // Fallback snapshot: the current values are passed twice, as the edited values and as
            // the originals, and the caption keeps its index in the list.
            captionList.forEachIndexed { index, caption ->
                val compoundCaptionBean = CaptionBean(
                    index,
                    caption.text,
                    caption.inPoint,
                    caption.outPoint,
                    caption.scaleX,
                    caption.scaleY,
                    caption.rotationZ,
                    caption.captionTranslation,
                    caption.inPoint,
                    caption.outPoint,
                    caption.scaleX,
                    caption.scaleY,
                    caption.rotationZ,
                    caption.captionTranslation
                )
                caption.setAttachment(CaptionTag, compoundCaptionBean)
            }
        }
    }

    /**
     * Same three-way logic as restoreCaption, but for multi-item captions. Saved texts are written
     * item by item, and only for item indexes below captionCount, so extra saved texts are
     * dropped.
     */
    fun restoreCompoundCaption(
        templateId: String,
        compoundCaptionList: List<NvsTimelineCompoundCaption>
    ) {
        var key = "compoundCaption${SimpleOptions.getInstance().userId}$templateId"
        var localDataJson = PropertiesUtil.getSimpleValue(key)
        if (TextUtils.isEmpty(localDataJson))
            localDataJson = PropertiesUtil.getSimpleValueOld(key)
        var localData =
            Gson().fromJson<ArrayList<CompoundCaptionBean>>(
                localDataJson,
                object : TypeToken<ArrayList<CompoundCaptionBean>>() {}.type
            )
        if (localData != null && localData.isNotEmpty() && compoundCaptionList.size == localData.size) {
            if (simpleCompoundCaptionValueIsInvalid(localData)) {
                compoundCaptionList.forEachIndexed { index, compoundCaption ->
                    val texts = mutableListOf<String>()
                    if (localData[index].texts.size > 0) {
                        localData[index].texts.forEachIndexed { childIndex, s ->
                            if (childIndex < compoundCaption.captionCount) {
                                compoundCaption.setText(childIndex, s)
                                texts.add(s)
                            }
                        }
                    }
                    val compoundCaptionBean = CompoundCaptionBean(
                        index,
                        texts,
                        compoundCaption.inPoint,
                        compoundCaption.outPoint,
                        compoundCaption.scaleX,
                        compoundCaption.scaleY,
                        compoundCaption.rotationZ,
                        compoundCaption.captionTranslation,
                        compoundCaption.inPoint,
                        compoundCaption.outPoint,
                        compoundCaption.scaleX,
                        compoundCaption.scaleY,
                        compoundCaption.rotationZ,
                        compoundCaption.captionTranslation
                    )
                    compoundCaption.setAttachment(CompoundCaptionTag, compoundCaptionBean)
                }
            } else {
                compoundCaptionList.forEachIndexed { index, compoundCaption ->
                    localData[index].texts.forEachIndexed { childIndex, s ->
                        if (childIndex < compoundCaption.captionCount) {
                            compoundCaption.setText(childIndex, s)
                        }
                    }
                    compoundCaption.changeInPoint(localData[index].inPoint)
                    compoundCaption.changeOutPoint(localData[index].outPoint)
                    compoundCaption.scaleX = localData[index].scaleX
                    compoundCaption.scaleY = localData[index].scaleY
                    compoundCaption.rotationZ = localData[index].rotate
                    compoundCaption.captionTranslation = localData[index].translation
                    compoundCaption.opacity = 1F
                    compoundCaption.setAttachment(CompoundCaptionTag, localData[index])
                }
            }
        } else {
            localData?.clear()
            // Fallback snapshot reads every item's current text through getText, so the bean's
            // text list has exactly captionCount entries.
            compoundCaptionList.forEachIndexed { index, compoundCaption ->
                val texts = mutableListOf<String>()
                for (i in 0 until compoundCaption.captionCount) {
                    val text = compoundCaption.getText(i)
                    texts.add(text)
                }
                val compoundCaptionBean = CompoundCaptionBean(
                    index,
                    texts,
                    compoundCaption.inPoint,
                    compoundCaption.outPoint,
                    compoundCaption.scaleX,
                    compoundCaption.scaleY,
                    compoundCaption.rotationZ,
                    compoundCaption.captionTranslation,
                    compoundCaption.inPoint,
                    compoundCaption.outPoint,
                    compoundCaption.scaleX,
                    compoundCaption.scaleY,
                    compoundCaption.rotationZ,
                    compoundCaption.captionTranslation
                )
                compoundCaption.setAttachment(CompoundCaptionTag, compoundCaptionBean)
            }
        }
    }

    /**
     * True as soon as any saved entry has no originTranslation; an empty list gives false. This
     * chooses between restoring only the text and restoring every field.
     */
    private fun simpleCaptionValueIsInvalid(
        list: ArrayList<CaptionBean>
    ): Boolean {
        list.forEach {
            if (it.originTranslation == null) return true
        }
        return false
    }

    private fun simpleCompoundCaptionValueIsInvalid(
        list: ArrayList<CompoundCaptionBean>
    ): Boolean {
        list.forEach {
            if (it.originTranslation == null) return true
        }
        return false
    }

    /**
     * 恢复位图同步
     */
    fun restoreStickerToAftTimeline(
        templateId: String,
        aftTimeLine: AftTimeLine?
    ) {
        var key = "sticker${SimpleOptions.getInstance().userId}$templateId"
        var localDataJson = PropertiesUtil.getSimpleValue(key)
        if (TextUtils.isEmpty(localDataJson))
            localDataJson = PropertiesUtil.getSimpleValueOld(key)
        try {
            Log.i(TAG, "restoreStickerToAftTimeline: json:$localDataJson")
            val localData =
                Gson().fromJson<ArrayList<StickerBean>>(
                    localDataJson,
                    object : TypeToken<ArrayList<StickerBean>>() {}.type
                )
            val stickerList = aftTimeLine?.timelineStickers
            if (
                localData != null &&
                localData.isNotEmpty() &&
                stickerList != null
            ) {
                val aftStickerListSorted =
                    stickerList.sortedBy { it.inPoint }
                aftStickerListSorted.forEachIndexed { index, sticker ->
                    if (index < localData.size) {
                        localData[index].let { stickerBean ->
                            if (stickerBean.inPoint != stickerBean.originalInPoint) {
                                sticker.inPoint = stickerBean.inPoint
                            }
                            if (stickerBean.outPoint != stickerBean.originOutPoint) {
                                sticker.outPoint = stickerBean.outPoint
                            }
                            if (stickerBean.scale != stickerBean.originalScale) {
                                sticker.transform.scaleX = stickerBean.scale
                                sticker.transform.scaleY = stickerBean.scale
                            }
                            if (stickerBean.rotate != stickerBean.originalRotate) {
                                sticker.transform.rotation = stickerBean.rotate
                            }
                            if (stickerBean.translation.x != stickerBean.originTranslation.x) {
                                sticker.transform.transformX = stickerBean.translation.x
                            }
                            if (stickerBean.translation.y != stickerBean.originTranslation.y) {
                                sticker.transform.transformY = stickerBean.translation.y
                            }
                            if (stickerBean.opacity != stickerBean.originOpacity) {
                                sticker.opacity = stickerBean.opacity
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "restoreStickerToAftTimeline: wrong")
        }
    }

    /**
     * When the saved count equals the sticker count, every field is applied from the saved bean
     * without comparing against the originals, and the saved bean becomes the attachment.
     * Otherwise each sticker gets a snapshot bean of its current state, with current and original
     * values equal.
     */
    fun restoreSticker(templateId: String, stickerList: List<NvsTimelineAnimatedSticker>) {
        var key = "sticker${SimpleOptions.getInstance().userId}$templateId"
        var localDataJson = PropertiesUtil.getSimpleValue(key)
        if (TextUtils.isEmpty(localDataJson))
            localDataJson = PropertiesUtil.getSimpleValueOld(key)
        var localData =
            Gson().fromJson<ArrayList<StickerBean>>(
                localDataJson,
                object : TypeToken<ArrayList<StickerBean>>() {}.type
            )
        if (localData != null && localData.isNotEmpty() && stickerList.size == localData.size) {
            stickerList.forEachIndexed { index, sticker ->
                sticker.changeInPoint(localData[index].inPoint)
                sticker.changeOutPoint(localData[index].outPoint)
                sticker.scale = localData[index].scale
                sticker.rotationZ = localData[index].rotate
                sticker.translation = localData[index].translation
                sticker.opacity = localData[index].opacity
                sticker.setAttachment(StickerTag, localData[index])
            }
        } else {
            localData?.clear()
            stickerList.forEachIndexed { index, sticker ->
                val stickerBean = StickerBean(
                    index,
                    sticker.inPoint,
                    sticker.outPoint,
                    sticker.scale,
                    sticker.rotationZ,
                    sticker.translation,
                    sticker.opacity,
                    sticker.inPoint,
                    sticker.outPoint,
                    sticker.scale,
                    sticker.rotationZ,
                    sticker.translation,
                    sticker.opacity,
                )
                sticker.setAttachment(StickerTag, stickerBean)
            }
        }

    }

    /**
     * The new format is a map keyed by clip position and the old format is a list converted to
     * keys starting at 0. Unlike the AftTimeLine version, each clip reads the key equal to its
     * sort attachment, with no offset. Any exception is printed and stops the remaining clips.
     */
    fun restoreImage(templateId: String, timeline: NvsTimeline) {
        initClipInfos()
        try {
            val localDataJson =
                PropertiesUtil.getSimpleValue("videoFx" + SimpleOptions.getInstance().userId + templateId)
            var isOldCache = TextUtils.isEmpty(localDataJson)
            var imageDatas: HashMap<Int, VideoInfo.SettingData>? = null
            if (isOldCache) {
                val localDataJsonOld =
                    PropertiesUtil.getSimpleValueOld("videoFx" + SimpleOptions.getInstance().userId + templateId)
                val imageOldDatas = Gson().fromJson<List<VideoInfo.SettingData>>(
                    localDataJsonOld,
                    object : TypeToken<List<VideoInfo.SettingData>>() {}.type
                )
                if (imageOldDatas != null && imageOldDatas.isNotEmpty()) {
                    imageDatas = HashMap()
                    for ((index, data) in imageOldDatas.withIndex()) {
                        imageDatas[index] = data
                    }
                }
            } else
                imageDatas = Gson()
                    .fromJson(
                        localDataJson,
                        object : TypeToken<HashMap<Int, VideoInfo.SettingData>>() {}.type
                    )

            val videoClips = getVideoClips(timeline)
            if (imageDatas != null && imageDatas.isNotEmpty()) {
                videoClips.forEach { clip ->
                    val settingData =
                        imageDatas[(clip.getAttachment(VideoClipTag) as Int?) ?: 0]
                    settingData?.let {
                        setVideoClipFx(
                            clip,
                            VideoInfo(clip, settingData)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First makes sure the clip has one built-in effect for each name in Constants.Types, reusing
     * an existing one and appending it when missing. Then, for each adjust key, it writes the
     * value from VideoInfo into the effect whose name is that key's ClipInfo type. When two
     * existing effects share a name, the one with the higher index is used.
     */
    fun setVideoClipFx(clip: NvsVideoClip, valueData: VideoInfo) {
        val mapFx = hashMapOf<String, NvsVideoFx?>()
        Constants.Types.forEach {
            mapFx[it] = null
        }
        for (i1 in 0 until clip.fxCount) {
            clip.getFxByIndex(i1)?.let {
                if (Constants.Types.contains(it.builtinVideoFxName)) {
                    mapFx[it.builtinVideoFxName] = it
                }
            }
        }
        // Missing effects are appended at the end of the clip's effect list, in HashMap key order
        // rather than the order of Constants.Types.
        mapFx.keys.forEach { fxKey ->
            if (mapFx[fxKey] == null) {
                val fx = clip.appendBuiltinFx(fxKey)
                mapFx[fxKey] = fx
            }
        }
        // adjust
        Constants.AdjustKeys.forEach { key ->
            val info = findClipInfo(key)
            // findClipInfo falls back to the first entry for an unknown key, so such a key would
            // be written into that entry's effect type.
            mapFx[info.type]?.let { fx ->
                fx.setFloatVal(key, valueData.getValueByKey(key))
            }
        }
    }

    //恢复滤镜
    fun restoreFilterToAftTimeline(templateId: String, timeline: AftTimeLine?) {
        val key = "filter${SimpleOptions.getInstance().userId}$templateId"
        val localDataJson = PropertiesUtil.getSimpleValue(key)
        try {
            val localData =
                Gson().fromJson<ArrayList<FilterBean>>(
                    localDataJson,
                    object : TypeToken<ArrayList<FilterBean>>() {}.type
                )
            Log.i(TAG, "restoreFilterToAftTimeline: localData json:$localDataJson")

            val videoClips = timeline?.getAllVideoClip()
            if (videoClips != null) {

                if (localData != null && localData.isNotEmpty()) {
                    videoClips.forEachIndexed { index, clip ->
                        if (index < localData.size) {
                            localData[index].let { filterBean ->
                                if (filterBean.uuid != filterBean.originUuid) {
                                    clip.clipFilter.packageId = filterBean.uuid
                                    clip.clipFilter.desc = filterBean.uuid
                                }
                                if (filterBean.intensity != filterBean.originIntensity) {
                                    clip.clipFilter.intensity = filterBean.intensity
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "restoreFilterToAftTimeline: wrong")
        }

    }

    /**
     * 恢复过滤器
     */
    fun restoreFilter(templateId: String, timeline: NvsTimeline) {
        val key = "filter${SimpleOptions.getInstance().userId}$templateId"
        val localDataJson = PropertiesUtil.getSimpleValue(key)

        val localData =
            Gson().fromJson<ArrayList<FilterBean>>(
                localDataJson,
                object : TypeToken<ArrayList<FilterBean>>() {}.type
            )
        Log.i(TAG, "restoreFilter: localData json:$localDataJson")

        val videoClips = getVideoClips(timeline)
        if (localData != null && localData.isNotEmpty() && videoClips.size == localData.size) {
            videoClips.forEachIndexed { index, nvsVideoClip ->
                localData[index].let { filterBean ->
                    // 每次先通过 originUuid 来判断你初始是否已设置滤镜，然后通过这个来判断是否移除直接拿到的滤镜，且每次移除所有；
                    if (filterBean.uuid.isEmpty() || !TextUtils.isEmpty(filterBean.originUuid)) {
                        // Removes effects whose package id equals the saved originUuid.
                        // setFilterItem then clears all clipFilter-tagged effects, and, for a
                        // non-empty uuid, appends the saved one.
                        removeSomeFilter(nvsVideoClip, filterBean.originUuid)
                    }
                    setFilterItem(nvsVideoClip, filterBean.uuid, filterBean.intensity)
                }
                nvsVideoClip.setAttachment(FilterTag, localData[index])
            }
        } else {
            videoClips.forEachIndexed { index, nvsVideoClip ->
                val filterName = getCurrentFilterOriginUUid(nvsVideoClip)
                val intensity = getCurrentFilterIntentsity(nvsVideoClip)
                val filterBean =
                    FilterBean(index, filterName, intensity, filterName, intensity)
                nvsVideoClip.setAttachment(FilterTag, filterBean)
            }
        }
    }

    /**
     * 恢复音量
     */
    fun restoreVoice(
        templateId: String,
        timeline: NvsTimeline
    ) {
        try {
            val localDataJson =
                PropertiesUtil.getSimpleValue("voice${SimpleOptions.getInstance().userId}$templateId")
            if (TextUtils.isEmpty(localDataJson)) {
                var localDataJsonOld =
                    PropertiesUtil.getSimpleValueOld("voice${SimpleOptions.getInstance().userId}$templateId")
                var oldFatVolists = Gson().fromJson<List<Double>>(
                    localDataJsonOld,
                    object : TypeToken<List<Double>>() {}.type
                )
                val videoClips = getVideoClips(timeline)
                if (oldFatVolists != null && oldFatVolists.isNotEmpty() && oldFatVolists.size > videoClips.size) {
                    setBGM(timeline, oldFatVolists[0].toFloat())
                    videoClips.forEachIndexed { index, clip ->
                        val value = oldFatVolists[index + 1].toFloat()
                        clip.setVolumeGain(value, value)
                    }
                }
                return
            }
            val volumeMap: HashMap<Int, *>? = Gson()
                .fromJson(localDataJson, object : TypeToken<HashMap<Int, Double>>() {}.type)

            if (volumeMap != null && volumeMap.isNotEmpty()) {
                val videoClips = getVideoClips(timeline)
                // A missing key 0 sets the background music to 1.
                setBGM(timeline, (volumeMap[0] as Double?)?.toFloat() ?: 1F)
                videoClips.forEach { clip ->
                    val index = (clip.getAttachment(VideoClipTag) as Int?) ?: 0
                    val trackIndex = (clip.getAttachment(VideoTrackTag) as Int?) ?: 0
                    val defaultVolume = if (trackIndex == 0) 1F else 0F
                    val volume = (volumeMap[index] as Double?)?.toFloat() ?: defaultVolume
                    clip.setVolumeGain(volume, volume)
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Sets both channels of every clip on every audio track; a timeline without audio tracks is
     * left unchanged.
     */
    fun setBGM(timeline: AftTimeLine, value: Float) {
        if (timeline.audioTracks.size > 0) {
            timeline.audioTracks.forEach {
                it.audioClips.forEach {
                    it.volume = AftVolume(value, value)
                }
            }
        }
    }

    /**
     * When audio tracks exist, every clip on every track gets the value on both channels.
     * Otherwise only the theme music gain is changed. The setThemeMusicVolumeGain call is what
     * applies it, and a null gain from the getter means nothing is set.
     */
    fun setBGM(timeline: NvsTimeline, value: Float) {
        if (timeline.audioTrackCount() > 0) {
            for (i in 0 until timeline.audioTrackCount()) {
                val track = timeline.getAudioTrackByIndex(i)
                // If music track exists, we set the music volume gain
                // 有，优先设置音乐轨的音量
                for (i1 in 0 until track.clipCount) {
                    val bgmClip: NvsAudioClip = track.getClipByIndex(i1)
                    bgmClip.setVolumeGain(value, value)
                }

            }
        } else {
            // 没有音乐轨的话改的是主题音乐音量。
            val bgmInfo: NvsVolume? = timeline.themeMusicVolumeGain
            bgmInfo?.let {
                bgmInfo.leftVolume = value
                bgmInfo.rightVolume = value
                timeline.setThemeMusicVolumeGain(value, value)
            }
        }
    }

    /**
     * Reads the left volume of the first clip on the first audio track that has any clips. When no
     * track has clips, it reads the theme music's left volume, and it gives 0 when that is null
     * too.
     */
    private fun getBGMValue(timeline: NvsTimeline): Float {
        var mMusicTrack: NvsAudioTrack? = null
        if (timeline.audioTrackCount() > 0) {
            for (i in 0 until timeline.audioTrackCount()) {
                if (timeline.getAudioTrackByIndex(i).clipCount > 0) {
                    mMusicTrack = timeline.getAudioTrackByIndex(i)
                    break
                }
            }
        }
        if (mMusicTrack != null) {
            val bgmClip: NvsAudioClip = mMusicTrack.getClipByIndex(0)
            return bgmClip.volumeGain.leftVolume
        } else {
            val bgmInfo: NvsVolume? = timeline.themeMusicVolumeGain
            bgmInfo?.let {
                return bgmInfo.leftVolume
            }
        }
        return 0F
    }


    /**
     * Each template clip becomes footage info whose id is "footage" followed by the clip's footage
     * id, so footage id 3 becomes "footage3". The timeline is created synchronously from the
     * template id on the shared streaming context.
     */
    fun createTimeLineByTemplateId(
        templateId: String,
        templateClips: List<TemplateClip>
    ): NvsTimeline {
        val footageInfoList = mutableListOf<templateFootageInfo>()

        templateClips.forEach {
            val templateFootageInfo = templateFootageInfo()
            templateFootageInfo.footageId = "footage" + it.footageId
            templateFootageInfo.filePath = it.filePath
            templateFootageInfo.reverseFilePath = it.reversePath
            footageInfoList.add(templateFootageInfo)
        }
        return NvsStreamingContext.getInstance()
            .createTimeline(templateId, footageInfoList)
    }


    /**
     * Follows the animated-sticker chain from the first sticker until getNextAnimatedSticker
     * returns null; a null timeline or no stickers gives an empty list.
     */
    fun getAllStickers(timeline: NvsTimeline?): MutableList<NvsTimelineAnimatedSticker> {
        val stickers = mutableListOf<NvsTimelineAnimatedSticker>()
        if (timeline == null) {
            return stickers
        }
        timeline.firstAnimatedSticker?.let {
            var sticker = it
            stickers.add(sticker)
            while (true) {
                sticker = timeline.getNextAnimatedSticker(sticker) ?: break
                stickers.add(sticker)
            }
        }

        return stickers
    }

    /**
     * Returns a cold flow: no timeline is created until a collector subscribes, and creation then
     * runs on the IO dispatcher. It emits exactly one timeline, which may be null if creation
     * fails.
     */
    suspend fun createTimeLine(
        moduleId: String,
        templateId: String,
        footageInfoList: List<templateFootageInfo>
    ): Flow<NvsTimeline> {
        return flow {
            Log.i(TAG, "createTimeLine:templateId: $templateId")
            val timeLine =
                EditorEngine.getInstance().streamingContext.createTimeline(
                    templateId,
                    footageInfoList
                )
            emit(timeLine)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Synchronous counterpart of createTimeLine that runs on the caller's thread, exposed as a
     * static method for Java callers.
     */
    @JvmStatic
    fun createTimeLineStatic(
        moduleId: String,
        templateId: String,
        footageInfoList: List<templateFootageInfo>
    ): NvsTimeline {
        Log.i(TAG, "createTimeLine:templateId: $templateId")
        return EditorEngine.getInstance().streamingContext.createTimeline(
            templateId,
            footageInfoList
        )
    }

    /**
     * Runs the restores in a fixed order on the calling thread. Stickers are gathered before
     * anything changes. restoreFilter runs first, so every clip gets its track tag and FilterTag
     * attachment through getVideoClips, and image and voice restores then key on the clips' sort
     * attachments.
     */
    fun recoverSaveData(timeLine: NvsTimeline, templateId: String) {
        Log.i(TAG, "recoverSaveData: ")
        val defaultStickerList = getAllStickers(timeLine)
        restoreFilter(templateId, timeLine)
        restoreCaption(templateId, getAllCaptionList(timeLine))
        restoreCompoundCaption(templateId, getAllCompoundCaptionList(timeLine))
        restoreImage(templateId, timeLine)
        restoreVoice(templateId, timeLine)
        restoreSticker(templateId, defaultStickerList)
    }

    /**
     * Runs all six AftTimeLine restores in order on the calling thread, then calls the callback.
     * Most exceptions are caught inside each step, but storage reads placed outside a step's try
     * can still reach the caller.
     */
    fun recoverSaveDataToAftTimeline(
        timeline: AftTimeLine?,
        templateId: String,
        callback: () -> Unit
    ) {
        restoreFilterToAftTimeline(templateId, timeline)
        restoreCaptionToAftTimeline(templateId, timeline)
        restoreCompoundCaptionToAftTimeline(templateId, timeline)
        restoreImageToAftTimeline(templateId, timeline)
        restoreVoiceToAftTimeline(templateId, timeline)
        restoreStickerToAftTimeline(templateId, timeline)
        callback.invoke()
    }

    /**
     * Restores on the shared single-thread pool and calls back on that worker thread, not the main
     * thread. If a restore step throws, the callback is not invoked.
     */
    fun recoverSaveData(timeLine: NvsTimeline, templateId: String, callback: () -> Unit) {
        Log.i(TAG, "recoverSaveData: ")
        ThreadUtils.getSinglePool().execute {
            recoverSaveData(timeLine, templateId)
            callback.invoke()
        }
    }

    /**
     * Reconciles each clip's saved FilterBean with the effects the clip actually carries. Every
     * clip must already hold a FilterBean attachment, or the cast throws. When the saved uuid
     * equals the clip's current filter uuid, nothing changes.
     */
    fun preMatchFilterUuid(
        listClips: List<NvsVideoClip>
    ) {
        listClips.forEach { clip ->
            (clip.getAttachment(FilterTag) as FilterBean).let { filterBean ->
                val needUuid = getCurrentFilterUUid(clip)
                if (filterBean.uuid.isNotEmpty() && filterBean.uuid != needUuid) {
                    // The saved uuid may be a ';'-joined list, as built by
                    // getCurrentFilterOriginUUid. For example, "a;b;" splits into a, b and an
                    // empty string, and empty parts are filtered out below.
                    val uuids = filterBean.uuid.split(";")
                    if (uuids.isEmpty()) return@forEach
                    var uuidInvalidIndexs = mutableListOf<Boolean>()
                    uuids.filter { !TextUtils.isEmpty(it) }.forEach { uuid ->
                        AftEffectManager.getAssetBaseInfo(
                            2,
                            uuid
                        )?.let {
                            if (!TextUtils.isEmpty(it.name)) {
                                resetFilterItemTag(clip, uuid)
                                filterBean.uuid = uuid
                                filterBean.originUuid = uuid
                                getCurrentFilterIntentsity(clip).let { intentsity ->
                                    filterBean.intensity = intentsity
                                    filterBean.originIntensity = intentsity
                                }
                                // This return@forEach ends only the current id's pass of the inner
                                // loop. Every id whose asset has a name is tagged, and the bean
                                // ends up holding the last such id and the clip's current
                                // intensity.
                                return@forEach
                            } else {
                                uuidInvalidIndexs.add(true)
                            }
                        } ?: uuidInvalidIndexs.add(true)
                    }
                    // One invalid mark is added per id that has no named asset. When every
                    // non-empty id is invalid, the bean is reset to an empty filter at intensity
                    // 0. For example, ids a and b both unknown give 2 == 2 and trigger the reset.
                    if (uuidInvalidIndexs.size == uuids.filter { !TextUtils.isEmpty(it) }.size) {
                        filterBean.apply {
                            uuid = ""
                            originUuid = ""
                            intensity = 0F
                            originIntensity = 0F
                        }
                    }
                    clip.setAttachment(FilterTag, filterBean)
                } else if (filterBean.uuid.isEmpty()) {
                    getCurrentFilterOriginUUid(clip).let { originUuid ->
                        if (!TextUtils.isEmpty(originUuid)) {
                            val uuids = originUuid.split(";")
                            if (uuids.isEmpty()) return@forEach
                            uuids.forEach { uuid ->
                                AftEffectManager.getAssetBaseInfo(
                                    2,
                                    uuid
                                )?.let {
                                    if (!TextUtils.isEmpty(it.name)) {
                                        resetFilterItemTag(clip, uuid)
                                        removeAllFilter(clip)
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Counts every clip on every track, skipping the last clip of track 0 when an end clip is
     * configured, and gives that end clip the sort value count + 1. For example, 3 clips on track
     * 0 (the last one the end clip) and 2 on track 1 give count 4 and sort 5. No other clip is
     * tagged here.
     */
    @JvmStatic
    fun setSort(timeline: NvsTimeline) {
        val hasEnd = SimpleOptions.getInstance().hasEndClip()
        var index = 0
        var endClip: NvsVideoClip? = null
        for (j in 0 until timeline.videoTrackCount()) {
            val track = timeline.getVideoTrackByIndex(j)
            for (i1 in 0 until track.clipCount) {
                if (hasEnd && j == 0 && i1 == track.clipCount - 1) {
                    endClip = track.getClipByIndex(i1)
                } else
                    index++
            }
        }
        endClip?.setAttachment(VideoClipTag, index + 1)
    }


    /**
     * Stops the engine only while it is compiling, so preview playback is not interrupted by this
     * call.
     */
    fun stopCompileVideo() {
        if (NvsStreamingContext.getInstance().streamingEngineState == NvsStreamingContext.STREAMING_ENGINE_STATE_COMPILE) NvsStreamingContext.getInstance()
            .stop()
    }

    /**
     * Returns the intensity of the first effect tagged with subType "clipFilter"; a null clip or
     * no tagged effect gives 0.
     */
    fun getCurrentFilterIntentsity(videoClip: NvsVideoClip?): Float {
        videoClip?.fxCount?.let { count ->
            for (i in 0 until count) {
                videoClip.getFxByIndex(i).apply {
                    val type = getAttachment("subType")
                    if (type is String && type == "clipFilter") {
                        Log.i(TAG, "getCurrentFilterUUid: nvsFx.videoFxPackageId:$videoFxPackageId")
                        return filterIntensity
                    }
                }
            }
        }
        return 0F
    }


    /**
     * Tags every effect whose package id equals uuid as a clip filter, so removeAllFilter and the
     * filter getters can find it. An empty uuid matches nothing, because empty package ids are
     * skipped.
     */
    fun resetFilterItemTag(videoClip: NvsVideoClip?, uuid: String) {
        Log.i(TAG, "resetFilterItemTag: uuid：$uuid")
        videoClip?.fxCount?.let { count ->
            for (i1 in 0 until count) {
                videoClip.getFxByIndex(i1).also {
                    if (!TextUtils.isEmpty(it.videoFxPackageId) && it.videoFxPackageId == uuid) {
                        it.setAttachment("subType", "clipFilter")
                    }
                }
            }
        }
    }

    /**
     * A null clip does nothing. Existing clip filters are always removed first, so an empty uuid
     * simply clears the filter. The new packaged effect is tagged so later calls can find and
     * remove it, and its intensity defaults to 1.
     */
    fun setFilterItem(
        currentVideoClip: NvsVideoClip?,
        uuid: String,
        intensity: Float = 1.0F
    ) {
        currentVideoClip?.let { videoClip ->
            removeAllFilter(videoClip)
            if (TextUtils.isEmpty(uuid)) {
                return
            }
            val newFx =
                videoClip.appendPackagedFx(uuid)
            // Non-null cast of the track tag: a clip that did not pass through getVideoClips
            // throws here after the effect was appended but before it is tagged.
            val trackIndex =
                videoClip.getAttachment(VideoTrackTag) as Int
            Log.i(TAG, "setFilterItem: trackIndex:$trackIndex")
            if (newFx != null) {
                newFx.setAttachment("subType", "clipFilter")
                Log.i(
                    TAG,
                    "setFilterItem: newFx intentsity:${newFx.filterIntensity}"
                )
                newFx.filterIntensity = intensity
            } else {
                ToastUtils.showShort("使用滤镜失败")
            }

        }
    }

    /**
     * Collects the indexes of every effect whose package id equals uuid, then removes them in
     * descending order. For example, indexes 1 and 3 are removed as 3 then 1, so an earlier
     * removal never shifts an index still waiting to be removed.
     */
    fun removeSomeFilter(videoClip: NvsVideoClip, uuid: String) {
        val removeIndex = arrayListOf<Int>()
        for (i in 0 until videoClip.fxCount) {
            val nvsFx = videoClip.getFxByIndex(i)
            val index = nvsFx.index
            if (nvsFx.videoFxPackageId == uuid) {
                removeIndex.add(index)
            }
        }
        for (it in removeIndex.sortedDescending()) {
            videoClip.removeFx(it)
        }
    }

    /**
     *  无论有没有都先移除滤镜
     */
    fun removeAllFilter(videoClip: NvsVideoClip) {
        val removeIndex = arrayListOf<Int>()
        for (i in 0 until videoClip.fxCount) {
            val nvsFx = videoClip.getFxByIndex(i)
            (nvsFx.getAttachment("subType") as? String ?: "")?.let {
                val index = nvsFx.index
                if (it == "clipFilter") {
                    removeIndex.add(index)
                }
            }
        }

        for (it in removeIndex.sortedDescending()) {
            videoClip.removeFx(it)
        }
    }


    /**
     * Joins every non-empty package id on the clip, each followed by ';', so two effects give
     * "a;b;". Effects that are not tagged as filters are included too. A clip with none gives "".
     */
    fun getCurrentFilterOriginUUid(videoClip: NvsVideoClip?): String {
        var uuid = ""
        videoClip?.fxCount?.let { count ->
            for (i in 0 until count) {
                videoClip.getFxByIndex(i).run {
                    if (!TextUtils.isEmpty(videoFxPackageId))
                        uuid = uuid + videoFxPackageId + ";"
                }
            }
        }
        return uuid
    }

    /**
     * Returns the package id of the first effect tagged "clipFilter", or "" when there is none or
     * the clip is null.
     */
    fun getCurrentFilterUUid(videoClip: NvsVideoClip?): String {
        var uuid = ""
        videoClip?.fxCount?.let { count ->
            for (i in 0 until count) {
                videoClip.getFxByIndex(i).run {
                    val type = (getAttachment("subType"))
                    if (type is String && type == "clipFilter") {
                        Log.i(TAG, "getCurrentFilterUUid: nvsFx.videoFxPackageId:$videoFxPackageId")
                        uuid = videoFxPackageId
                        return uuid
                    }
                }
            }
        }
        return uuid
    }

    /**
     * Wraps the NvsTimeline in a MeicamTimeline, rebuilds it through TimelineBuilder on the shared
     * streaming context, and passes the result to NvTemplateDataAdjustTool before returning it.
     * compileVideo uses it to produce the draft JSON log.
     */
    private fun buildFromNvsTimeline(nvsTimeline: NvsTimeline): MeicamTimeline {
        var meicamTimeline = MeicamTimeline(nvsTimeline)
        meicamTimeline = MeicamTimeline.TimelineBuilder(
            NvsStreamingContext.getInstance(),
            5
        )
            .setTimelineData(meicamTimeline).build()
        NvTemplateDataAdjustTool.adjustTimelineData(
            NvsStreamingContext.getInstance(),
            meicamTimeline
        )
        return meicamTimeline
    }

    /**
     * Passes each video clip's negated trimIn to its moveTrimPoint; a null timeline does nothing.
     */
    private fun moveTrimPoint(timeline: MeicamTimeline?) {
        if (timeline == null) return
        timeline.videoTrackList.forEach {
            it.videoClipList.forEach { videoClip ->
                videoClip.moveTrimPoint(-videoClip.trimIn)
            }
        }
    }

    /**
     * Builds a new 1080x1920, 25 fps timeline with 44.1 kHz stereo audio. It holds the source
     * video muted on one track and each audio segment at its in-point with its trim range on an
     * audio track, and the result is compiled to dstVideoPath. The callback gets status 0 at
     * start, then progress, success with 100, failure or cancel. It also writes the shared
     * TimelineData resolution, creating it when absent.
     */
    fun generateVideoByAddAudio(
        srcVideoPath: String, srcAudioDatas: List<AudioTempInfo>,
        dstVideoPath: String, callback: ICompileVideoCallback?
    ) {
        val mParamsTable = Hashtable<String, Any>()
        mParamsTable["fps"] = NvsRational(30, 1)
        mParamsTable["lossless audio"] = true
        callback?.onStatus(0, 0)
        var videoEditRes = TimelineData.getInstance().videoResolution
        if (videoEditRes == null) {
            videoEditRes = NvsVideoResolution()
            videoEditRes.imagePAR = NvsRational(1, 1)
            TimelineData.getInstance().videoResolution = videoEditRes
        }
        videoEditRes.imageWidth = 1080
        videoEditRes.imageHeight = 1920
        // The compile height comes from the shorter side (1080) and the shared make ratio, while
        // setCustomCompileVideoHeight below receives the full image height.
        val setHeightOfCompile =
            TimelineDataUtil.getCustomHeight(
                minOf(videoEditRes.imageWidth, videoEditRes.imageHeight),
                TimelineData.getInstance().makeRatio
            )
        videoEditRes.imagePAR = NvsRational(1, 1)
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(
            videoEditRes.imageHeight
        )
        val videoFps =
            NvsRational(25, 1)
        val audioEditRes = NvsAudioResolution()
        audioEditRes.sampleRate = 44100
        audioEditRes.channelCount = 2
        val timeline = NvsStreamingContext.getInstance().createTimeline(
            videoEditRes,
            videoFps,
            audioEditRes
        )
        val videoTrack = timeline.appendVideoTrack()
        if (!TextUtils.isEmpty(srcVideoPath)) {
            videoTrack.appendClip(srcVideoPath)
            // The source video's own sound is muted, so only the added audio clips are heard.
            videoTrack.setVolumeGain(0F, 0F)
        }
        val audioTrack = timeline.appendAudioTrack()
        srcAudioDatas.forEach {
            audioTrack.addClip(it.videoPath, it.inPoint, it.trimIn, it.trimOut)
        }
        // Compile flags come from MMKV under "compile_flag", defaulting to 32 when no value is
        // stored or MMKV is unavailable.
        var flags = MMKV.defaultMMKV()
            ?.decodeInt("compile_flag", 32) ?: 32
        var videoResolutionGrade: Int = 256

        EditorController.getInstance().compileTimeLineCustom(
            flags,
            timeline, dstVideoPath, videoResolutionGrade, setHeightOfCompile, mParamsTable,
            object : NvsStreamingContext.CompileCallback {
                override fun onCompileProgress(nvsTimeline: NvsTimeline?, progress: Int) {
                    callback?.onStatus(COMPILE_STATUS_PROGRESS, progress)
                }

                override fun onCompileFinished(nvsTimeline: NvsTimeline?) {
                    callback?.onStatus(COMPILE_STATUS_SUCCESS, 100)
                }

                override fun onCompileFailed(nvsTimeline: NvsTimeline?) {
                    callback?.onStatus(COMPILE_STATUS_FAIL, 0)
                }
            },
            object : NvsStreamingContext.CompileCallback2 {
                override fun onCompileCompleted(nvsTimeline: NvsTimeline?, isCanceled: Boolean) {
                    if (isCanceled) callback?.onStatus(COMPILE_STATUS_CANCEL, 0)
                }
            }
        )
    }

    fun deleteTimelineCache(userId: String, templateId: String) {
        PropertiesUtil.saveSimpleValue("filter${userId}$templateId", "")
        PropertiesUtil.saveSimpleValue("videoFx${userId}$templateId", "")
        PropertiesUtil.saveSimpleValue("sticker${userId}$templateId", "")
        PropertiesUtil.saveSimpleValue("caption${userId}$templateId", "")
        PropertiesUtil.saveSimpleValue("compoundCaption${userId}$templateId", "")
        PropertiesUtil.saveSimpleValue("voice${userId}$templateId", "")
    }


    /**
     * Assembles an export timeline from an optional cover image, an optional source video and,
     * optionally, the editor's current timeline. It can write a JSON draft log and add a corner
     * watermark, then compiles to savePath. Status reaches the callback as COMPILE_STATUS_* codes,
     * and the log path is reported through onLog. The shared TimelineData resolution and the
     * editor's video size are changed to match dimen.
     */
    fun compileVideo(
        logName: String,
        savePath: String,
        coverPath: String,
        waterMarkContent: String,
        srcVideoPath: String,
        isFromCurrentTimeline: Boolean,
        isHardEnCode: Boolean,
        dimen: Int = PARAM_DIMEN_720P,
        encodeName: Int = PARAM_ENCODE_H265,
        callback: ICompileVideoCallback?
    ) {
        val mParamsTable = Hashtable<String, Any>()
        var flags: Int
        mParamsTable["fps"] = NvsRational(30, 1)
        mParamsTable["lossless audio"] = true
        // Only H265 sets an explicit encoder name; other values leave the parameter unset.
        if (encodeName == PARAM_ENCODE_H265)
            mParamsTable["video encoder name"] = "hevc"
        // Set by the hardware-error handler; it stops the later cancel completion from also being
        // reported as a user cancel.
        var isHandEncodeCompileFail = false
        callback?.onStatus(0, 0)
        var videoEditRes = TimelineData.getInstance().videoResolution
        if (videoEditRes == null) {
            videoEditRes = NvsVideoResolution()
            videoEditRes.imagePAR = NvsRational(1, 1)
            TimelineData.getInstance().videoResolution = videoEditRes
        }
        // PARAM_DIMEN_720P selects 720x1280; every other value, not just the 1080P constant,
        // selects 1080x1920.
        if (dimen == PARAM_DIMEN_720P) {
            videoEditRes.imageWidth = 720
            videoEditRes.imageHeight = 1280
        } else {
            videoEditRes.imageWidth = 1080
            videoEditRes.imageHeight = 1920
        }
        EditorController.getInstance()
            .changeVideoSize(videoEditRes.imageWidth, videoEditRes.imageHeight)
        val setHeightOfCompile =
            TimelineDataUtil.getCustomHeight(
                minOf(videoEditRes.imageWidth, videoEditRes.imageHeight),
                TimelineData.getInstance().makeRatio
            )
        videoEditRes.imagePAR = NvsRational(1, 1)
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(
            videoEditRes.imageHeight
        )
        val videoFps =
            NvsRational(25, 1)
        val audioEditRes = NvsAudioResolution()
        audioEditRes.sampleRate = 44100
        audioEditRes.channelCount = 2
        // Duration of the cover image clip, in the same time units as the durations compared in
        // addUUID.
        val showTime = 100000L
        val timeline =
            NvsStreamingContext.getInstance().createTimeline(videoEditRes, videoFps, audioEditRes)
        val videoTrack = timeline.appendVideoTrack()
        Log.i(TAG, "compileVideo: coverPath:" + coverPath)
        if (!TextUtils.isEmpty(coverPath)) {
            // The cover shows from time 0 for showTime with motion animation disabled, so it stays
            // static before the source video that follows.
            val videoClip = videoTrack.appendClip(coverPath, 0, showTime)
            videoClip.setImageMotionAnimationEnabled(false)
        }
        if (!TextUtils.isEmpty(srcVideoPath)) {
            videoTrack.appendClip(srcVideoPath)
        }
        var content: String? = null
        if (isFromCurrentTimeline) {
            // The editor's current timeline is appended as one nested clip, and null is passed as
            // the built-in transition at index 0.
            videoTrack.appendTimelineClip(EditorEngine.getInstance().currentTimeline.nvsTimeline)
            videoTrack.setBuiltinTransition(0, null)
        }
        //生成日志
        if (!TextUtils.isEmpty(logName)) {
            FileUtils.createOrExistsDir(DraftManager.getInstance().logDraftRootPath)
            // The path is empty when the draft log root is empty. The file write is still
            // attempted, but onLog is skipped.
            val draftLogPath =
                if (!TextUtils.isEmpty(DraftManager.getInstance().logDraftRootPath) && !TextUtils.isEmpty(
                        logName
                    )
                ) DraftManager.getInstance().logDraftRootPath + File.separator + "log_json_" + logName + ".json" else ""
            Log.i(TAG, "compileVideo: draftLogPath:" + draftLogPath)
            // The log JSON describes the editor's current timeline, not the export timeline built
            // above.
            val mTimeline = buildFromNvsTimeline(EditorEngine.getInstance().currentTimeline.nvsTimeline)
            content = mTimeline.toDraftJson(
                false
            )
            Log.i(TAG, "compileVideo: content:" + content)
            FileIOUtils.writeFileFromString(draftLogPath, content)
            if (!TextUtils.isEmpty(draftLogPath)) {
                callback?.onLog(logName, draftLogPath)
            }

        }
        flags = MMKV.defaultMMKV()
            ?.decodeInt("compile_flag", 32) ?: 32
        // Software encoding forces flags to 1 and persists it under "compile_flag", so later
        // compiles, including generateVideoByAddAudio, also read 1.
        if (!isHardEnCode) {
            MMKV.defaultMMKV()?.encode("compile_flag", 1)
            flags = 1
        }
        val videoResolutionGrade: Int = 256
        if (!TextUtils.isEmpty(waterMarkContent)) {
            // The watermark is added only for non-empty content; addUUID also skips short
            // timelines.
            addUUID(waterMarkContent, timeline)
        }
        EditorController.getInstance().compileTimeLineCustom(
            flags,
            timeline, savePath, videoResolutionGrade, setHeightOfCompile, mParamsTable,
            object : NvsStreamingContext.CompileCallback {
                override fun onCompileProgress(nvsTimeline: NvsTimeline?, progress: Int) {
                    callback?.onStatus(COMPILE_STATUS_PROGRESS, progress)
                }

                override fun onCompileFinished(nvsTimeline: NvsTimeline?) {
                    callback?.onStatus(COMPILE_STATUS_SUCCESS, 100)
                }

                override fun onCompileFailed(nvsTimeline: NvsTimeline?) {
                    callback?.onStatus(COMPILE_STATUS_FAIL, 0)
                }
            },
            object : NvsStreamingContext.CompileCallback2 {
                // The hardware-error handler is cleared on every completion, so a handler does not
                // carry over to another compile.
                override fun onCompileCompleted(nvsTimeline: NvsTimeline?, isCanceled: Boolean) {
                    if (!isHandEncodeCompileFail && isCanceled) {
                        callback?.onStatus(COMPILE_STATUS_CANCEL, 0)
                    }
                    EditorController.getInstance().streamingContext.setHardwareErrorCallback(null)
                }
            }
        )
        // Registered after compilation starts. On a hardware encoder error it stores flag 1 for
        // later compiles (the running compile already received its flags), marks the failure, and
        // reports COMPILE_HARD_ENCODE_FAIL.
        EditorController.getInstance().streamingContext.setHardwareErrorCallback { _, _ ->
            Log.i(
                TAG,
                "onHardwareError: compile hardware error, set success"
            )
            flags = 1
            MMKV.defaultMMKV()?.encode("compile_flag", flags)
            isHandEncodeCompileFail = true
            callback?.onStatus(COMPILE_HARD_ENCODE_FAIL, 0)
        }
    }

    /**
     * Skips timelines shorter than 4 * 1000000 units and cuts the content to its first 8
     * characters. A temporary caption measures the text, and four tinted captions at alpha 0.4 are
     * then placed at the corners. Any exception is printed and leaves whatever captions were
     * already added.
     */
    private fun addUUID(waterMarkContent: String, timeline: NvsTimeline) {
        try {
            if (timeline.duration < 4 * 1000000) {
                return
            }

            val w = timeline.videoRes.imageWidth
            val h = timeline.videoRes.imageHeight
            val padding = 50
            val textSize = getFdp(12)
            val alpha = 0.4f
            val colors = arrayOf(
                NvsColor(0.5f, 0.5f, 0.5f, alpha),
                NvsColor(0.82f, 0.16f, 0.28f, alpha),
                NvsColor(0.08f, 0.52f, 0.85f, alpha),
                NvsColor(0.06f, 0.06f, 0.06f, alpha)
            )
            var newWaterMarkContent = waterMarkContent
            if (waterMarkContent.length > 8) {
                newWaterMarkContent = waterMarkContent.substring(0, 8)
            }

            val measureCap = timeline.addCaption(newWaterMarkContent, 0, 1, null)
            measureCap.fontSize = textSize
            // Half the text box size, from a measuring caption that is removed again once the
            // corner points are computed.
            val textW = measureCap.textBoundingRect.width() / 2
            val textH = measureCap.textBoundingRect.height() / 2

            // Example: on 720x1280 with a 200x40 text box, textW = 100 and textH = 20, so pointX =
            // 360 - 100 - 50 = 210 and pointY = 640 - 20 - 100 = 520. That gives corners (±210,
            // ±520), with the vertical margin twice the horizontal one.
            val pointX = w / 2 - textW - padding
            val pointY = h / 2 - textH - padding * 2
            val pointList = arrayListOf<PointF>()
            pointList.add(PointF(-pointX.toFloat(), pointY.toFloat()))
            pointList.add(PointF(pointX.toFloat(), pointY.toFloat()))
            pointList.add(PointF(-pointX.toFloat(), -pointY.toFloat()))
            pointList.add(PointF(pointX.toFloat(), -pointY.toFloat()))
            timeline.removeCaption(measureCap)

            val fontName = NvsStreamingContext.getInstance()
                .registerFontByFilePath("assets:/font/ZKWYJW.TTF")
            Log.e("hh", fontName)
            // Each corner gets its own color from the array, by index, and a caption starting at
            // 2000000 and lasting 2000000 units.
            pointList.forEachIndexed { index, pointF ->
                val cap =
                    timeline.addCaption(newWaterMarkContent, 2000000L, 2000000L, null)
                cap.fontSize = textSize
                cap.setTextColor(colors[index])
                cap.setFontFamily(fontName)
                cap.translateCaption(pointF)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Appends the template's end clip to track 0 when its path is non-empty, and returns the same
     * timeline object, mutated in place.
     */
    fun getTimelineWithEndClip(timeline: NvsTimeline, templateId: String): NvsTimeline {
        SimpleOptions.getInstance().getEndClipPathByTempId(templateId)?.let {
            if (it.isNotEmpty())
                timeline.getVideoTrackByIndex(0).appendClip(it)
        }
        return timeline
    }

    /**
     * Removes the end clip's entries from the saved caches. The last filter bean is dropped when
     * its uuid equals the end clip's current filter. Voice and image-adjust entries keyed by the
     * clip's sort value are removed. Cached lists and maps are written back even when nothing was
     * removed. The clip needs its sort attachment, as setSort assigns it, to match a map key.
     */
    fun removeCacheFxOfEndClip(endClip: NvsVideoClip, templateId: String) {
        val key = SimpleOptions.getInstance().userId + templateId
        val sort = endClip.getAttachment(VideoClipTag)
        // filter
        PropertiesUtil.getSimpleValue("filter$key")?.let {
            GsonUtils.fromJson<ArrayList<FilterBean>>(
                it,
                object : TypeToken<ArrayList<FilterBean>>() {}.type
            )?.let {
                if (it.isNotEmpty() && it.last().uuid == getCurrentFilterUUid(endClip)) {
                    it.removeAt(it.lastIndex)
                }
                PropertiesUtil.saveSimpleValue("filter$key", GsonUtils.toJson(it))
            }
        }
        PropertiesUtil.getSimpleValue("voice$key")?.let {
            GsonUtils.fromJson<HashMap<*, *>>(
                it,
                object : TypeToken<HashMap<Int, Double>>() {}.type
            )?.let {
                if (it.containsKey(sort))
                    it.remove(sort)
                PropertiesUtil.saveSimpleValue("voice$key", GsonUtils.toJson(it))
            }
        }
        PropertiesUtil.getSimpleValue("videoFx$key")?.let {
            GsonUtils.fromJson<HashMap<*, *>>(
                it,
                object : TypeToken<HashMap<Int, VideoInfo.SettingData>>() {}.type
            )?.let {
                if (it.containsKey(sort))
                    it.remove(sort)
                PropertiesUtil.saveSimpleValue("videoFx$key", GsonUtils.toJson(it))
            }
        }
    }

    /**
     * Deletes the module's draft directory under the draft root and the stored AftTimeLine bean
     * for that module.
     */
    fun deleteLocalOldTemplateDraft(moduleId: String) {
        val dir: String = DraftManager.getInstance().getDraftRootPath() + File.separator + moduleId
        FileUtils.deleteDir(File(dir))
        AftTimelineFromNewDraftManager.deleteAftTimelineBean(moduleId)
    }

    /**
     *  主轨静音时，只打开最后一个片段的声音
     */
    fun makeEndClipSound(timeline: NvsTimeline) = timeline.apply {
        timeline.getVideoTrackByIndex(0)?.let { track ->
            when {
                track.volumeGain.leftVolume != 0F && track.volumeGain.rightVolume != 0F -> {
                    Log.i(TAG, "makeEndClipSound: main track is not mute, not need to side option")
                }
                else -> {
                    track.setVolumeGain(8f, 8f)
                    Log.i(TAG, "makeEndClipSound: clip count " + track.clipCount)
                    for (i in 0 until track.clipCount) {
                        if (i == track.clipCount - 1) {
                            track.getClipByIndex(i).setVolumeGain(8f, 8f)
                        } else {
                            track.getClipByIndex(i).setVolumeGain(0f, 0f)
                        }
                    }
                }
            }
        }
    }

    //全局参数
    const val COMPILE_STATUS_BEGIN = 0
    /**
     * Status codes passed to ICompileVideoCallback.onStatus: 0 at start, 1 with a percentage, 2
     * with 100 on success, and negative values for failure, hardware-encoder failure and
     * cancellation.
     */
    const val COMPILE_STATUS_PROGRESS = 1
    const val COMPILE_STATUS_SUCCESS = 2
    const val COMPILE_STATUS_FAIL = -1
    const val COMPILE_HARD_ENCODE_FAIL = -2
    const val COMPILE_STATUS_CANCEL = -3
    // 分辨率
    /**
     * 视频导出分辨率宽 720
     */
    const val PARAM_DIMEN_720P = 0

    /**
     * 视频导出分辨率宽 1080
     */
    const val PARAM_DIMEN_1080P = 1

    /**
     * 视频导出编码格式 H264
     */
    const val PARAM_ENCODE_H264 = 11

    /**
     * 视频导出编码格式 H265
     */
    const val PARAM_ENCODE_H265 = 22

}
