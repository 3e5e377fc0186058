/*
 * Creates and restores Meishe editing timelines for templates and adjusts their captions,
 * image-adjust effects and volumes. Saved edits are JSON strings read through PropertiesUtil under
 * a prefix plus Global.user_id plus the template id, parsed with Gson and matched to captions or
 * clips by position, so they are applied only when the counts agree. getVideoClips fixes the clip
 * order that restoreImage and restoreVoice rely on, and it records the first voice snapshot in the
 * shared companion list. setVideoClipFx needs clipInfos filled by initClipInfos first.
 * createTimeLine is the injected entry point: it builds a timeline on the IO dispatcher and then
 * restores saved edits by one of two routes.
 */
package com.garmedex.template.utils

import android.util.Range
import com.pelnedex.business.simple.TemplateClip
import com.garmedex.common.global.Global
import com.garmedex.room.dao.CaseDao
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.R
import com.galrarel.meishe.engine.EditorEngine
import com.pelnedex.business.simple.Constants
import com.pelnedex.business.simple.image.ClipInfo
import com.pelnedex.business.simple.image.VideoInfo
import com.pelnedex.business.simple.text.CaptionBean
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.PropertiesUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meicam.sdk.NvsAudioTrack
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoFx
import com.meicam.sdk.NvsVideoTrack
import com.meicam.sdk.NvsVolume
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The injected CaseDao is used only by createTimeLine; every other helper lives in the companion
 * object and shares its mutable lists.
 */
class TimeLineUtils @Inject constructor(private val dao: CaseDao) {
    companion object {
        /**
         * Attachment key under which each timeline caption carries its CaptionBean, set by
         * restoreCaption.
         */
        val CaptionTag = "tag"
        /**
         * Attachment key read as an Int by getVideoClips to order clips across tracks.
         */
        val VideoClipTag = "sort"
        /**
         * Chooses the restore route in createTimeLine: true hands recovery to AftTimeLineUtil,
         * false applies cached caption text from the database.
         */
        var simpleEditorIsEnable = true

        /**
         * Descriptors of the adjustable image parameters; findClipInfo matches on key and
         * setVideoClipFx reads type to pick the built-in fx.
         */
        val clipInfos:ArrayList<ClipInfo> = ArrayList()
        /**
         * Holds the BGM level followed by each clip's left volume, captured by the first
         * getVideoClips call that finds it empty and kept after that.
         */
        val listInitVoiceValue: ArrayList<Float> = ArrayList()
        /**
         * Fills the seven descriptors only while the list is empty, so repeated calls add no
         * duplicates.
         */
        fun initClipInfos(){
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
                        R.drawable.seletor_liang_du)
                )
                clipInfos.add(
                    ClipInfo("BasicImageAdjust",
                        "Contrast",
                        0.0,
                        0.0,
                        Range(-1, 1),
                        true,
                        "对比度",
                        R.drawable.seletor_dui_bi_du)
                )
                clipInfos.add(
                    ClipInfo("BasicImageAdjust",
                        "Saturation",
                        0.0,
                        0.0,
                        Range(-1, 1),
                        true,
                        "饱和度",
                        R.drawable.seletor_bao_he_du)
                )
                clipInfos.add(
                    ClipInfo("Tint",
                        "Temperature",
                        0.0,
                        0.0,
                        Range(-1, 1),
                        true,
                        "色温",
                        R.drawable.seletor_se_wen)
                )
                clipInfos.add(
                    ClipInfo("Tint",
                        "Tint",
                        0.0,
                        0.0,
                        Range(-1, 1),
                        true,
                        "色调",
                        R.drawable.seletor_se_diao)
                )
                // Unlike the entries above, vignette uses the range 0 to 1 and passes false in the
                // flag position.
                clipInfos.add(
                    ClipInfo("Vignette",
                        "Degree",
                        0.0,
                        0.0,
                        Range(0, 1),
                        false,
                        "暗角",
                        R.drawable.seletor_an_jiao)
                )
                // Sharpen starts at 1.0 for both values and has the wider range 0 to 5.
                clipInfos.add(
                    ClipInfo("Sharpen",
                        "Amount",
                        1.0,
                        1.0,
                        Range(0, 5),
                        true,
                        "锐度",
                        R.drawable.seletor_rui_du)
                )
            }
        }
        /**
         * Linear search by key. An unknown key falls back to the first entry (Brightness), and an
         * empty list makes clipInfos[0] throw.
         */
        fun findClipInfo(key: String): ClipInfo {
            clipInfos.forEach {
                if (it.key == key) return it
            }
            return clipInfos[0]
        }
        /**
         * Builds one thumbnail descriptor per clip of video track 0 only, copying the clip's trim
         * and timeline points so the thumbnail strip follows the same timing.
         */
        fun getMultiThumbnailSequence(timeline: NvsTimeline): java.util.ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> {
            val sequenceDescsArray: java.util.ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> = java.util.ArrayList()
            val nvsVideoTrack = timeline.getVideoTrackByIndex(0)

            val clipCount = nvsVideoTrack.clipCount
            for (i in 0 until clipCount) {
                val clip: NvsVideoClip = nvsVideoTrack.getClipByIndex(i)
                val sequenceDescs = NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc()
                sequenceDescs.mediaFilePath = clip.filePath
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
         * Walks the caption chain from firstCaption through getNextCaption in timeline order; a
         * null timeline gives an empty list.
         */
        fun getAllCaptionList(timeline: NvsTimeline?): MutableList<NvsTimelineCaption> {
            val captionList: MutableList<NvsTimelineCaption> = ArrayList()
            if (timeline == null) {
                return captionList
            }
            var caption = timeline.firstCaption
            caption?.let { captionList.add(it) }
            // The also block moves caption to the next one before the null test, so the loop stops
            // at the last caption without adding null.
            while (caption != null && timeline.getNextCaption(caption).also { caption = it } != null) {
                caption?.let { captionList.add(it) }
            }
            return captionList
        }
        /**
         * Gathers the clips of every video track in track order, then clip order, and records a
         * voice snapshot whose first entry is the BGM level, matching the list layout that
         * restoreVoice expects.
         */
        fun getVideoClips(timeline: NvsTimeline): ArrayList<NvsVideoClip> {
            // This local list shadows the companion field; the companion copy is filled from it
            // below.
            val listInitVoiceValue: ArrayList<Float> = ArrayList()
            listInitVoiceValue.clear()
            listInitVoiceValue.add(getBGMValue(timeline))
            val videoClips: ArrayList<NvsVideoClip> = ArrayList()
            val videoTrackCount = timeline.videoTrackCount()
            if (videoTrackCount > 0) {
                var videoTrack: NvsVideoTrack
                var videoClip: NvsVideoClip
                for (i in 0 until videoTrackCount) {
                    videoTrack = timeline.getVideoTrackByIndex(i)
                    val clipCount = videoTrack.clipCount
                    if (clipCount > 0) {
                        for (j in 0 until clipCount) {
                            videoClip = videoTrack.getClipByIndex(j)
                            listInitVoiceValue.add(videoClip.volumeGain.leftVolume)
                            videoClips.add(videoClip)
                        }
                    }

                }
            }
            // Copies the snapshot only when the shared list is still empty, so later calls never
            // overwrite the first values.
            if (TimeLineUtils.listInitVoiceValue.isEmpty()) TimeLineUtils.listInitVoiceValue.addAll(
                listInitVoiceValue
            )
            // Sorting happens only when the first clip has an Int order attachment. sortBy then
            // casts every clip's attachment, so each clip must carry one. The voice snapshot keeps
            // the order from before the sort.
            if(videoClips.isNotEmpty() && videoClips[0].getAttachment(VideoClipTag) != null
                && videoClips[0].getAttachment(VideoClipTag) is Int){
                if (videoClips.size > 1) videoClips.sortBy { it.getAttachment(VideoClipTag) as Int }
            }


            return videoClips
        }
        /**
         * Restores saved caption timing by index when the stored list has exactly as many entries
         * as captionList. Otherwise every caption gets a fresh CaptionBean built from its current
         * state.
         */
        fun restoreCaption(templateId: String, captionList: MutableList<NvsTimelineCaption>) {
            val ijss = PropertiesUtil.getValue("caption" + Global.user_id + templateId)

            val localData =
                Gson().fromJson<ArrayList<CaptionBean>>(
                    ijss,
                    object : TypeToken<List<CaptionBean>>(){}.type
                )
            // With 3 captions and 3 stored beans, caption i takes bean i's in and out points. A
            // count of 2 or 4, or a null parse, falls to the else branch.
            if (localData != null && localData.isNotEmpty() && captionList.size == localData.size) {
                captionList.forEachIndexed { index, caption ->
                    caption.changeInPoint(localData[index].inPoint)
                    caption.changeOutPoint(localData[index].outPoint)
                    caption.setAttachment(CaptionTag, localData[index])
                }
            } else {
                localData?.clear()
                // The bean repeats the caption's current timing, scale, rotation and translation
                // as a second set of the same values.
                captionList.forEachIndexed { index, caption ->
                    val bean = CaptionBean(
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
                    caption.setAttachment(CaptionTag, bean)
                }
            }

        }

        /**
         * Reapplies saved image adjustments to the clips in the order getVideoClips returns, only
         * when saved entries and clips are equal in number. Any parse or apply failure is caught
         * and printed.
         */
        fun restoreImage(templateId: String,timeline: NvsTimeline){
            // setVideoClipFx resolves parameters through findClipInfo, which needs the
            // descriptors.
            initClipInfos()
            val listSaveData = ArrayList<VideoInfo.SettingData>()
            try {
                val jieg = PropertiesUtil.getValue("videoFx" + Global.user_id + templateId)
                val list = Gson().fromJson<List<VideoInfo.SettingData>>(
                    jieg,
                    object : TypeToken<List<VideoInfo.SettingData>>() {}.type
                )
                // A null parse result makes addAll throw, which the catch below absorbs, so
                // nothing is applied.
                listSaveData.addAll(list)
                val listVideoClip = getVideoClips(timeline)
                // 处理滤镜

                if (listSaveData.isNotEmpty() && listSaveData.size == listVideoClip.size) {
                    listVideoClip.forEachIndexed { index, videoClip ->
                        val saveData = listSaveData[index]
                        val videoInfo = VideoInfo(videoClip, saveData)
                        setVideoClipFx(videoClip, videoInfo)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        /**
         * Makes sure the clip has one built-in fx for each name in Constants.Types and reuses any
         * it already has. It then writes each value in Constants.AdjustKeys from VideoInfo into
         * the fx named by that key's descriptor type.
         */
        fun setVideoClipFx(clip: NvsVideoClip, valueData: VideoInfo){
            // 找到当前片段使用的基本图像调整滤镜，如果没有，创建之
            val mapFx = HashMap<String, NvsVideoFx?>()
            Constants.Types.forEach {
                mapFx[it] = null
            }
            val videoFxCount = clip.fxCount
            var bfx: NvsVideoFx?
            if (videoFxCount > 0) {
                // If the clip has two fx with the same built-in name, the later index wins in the
                // map.
                for (i in 0 until videoFxCount) {
                    bfx = clip.getFxByIndex(i)
                    if (bfx != null){
                        if(Constants.Types.contains(bfx.builtinVideoFxName)){
                            mapFx[bfx.builtinVideoFxName] = bfx
                        }
                    }
                }
            }
            // Appends only the types still missing, so repeated calls do not stack duplicate
            // effects.
            mapFx.keys.forEach {
                if (mapFx[it] == null) {
                    bfx = clip.appendBuiltinFx(it)
                    mapFx[it] = bfx
                }
            }
            // 设置滤镜参数
            var fx: NvsVideoFx?
            var info: ClipInfo?
            Constants.AdjustKeys.forEach {
                // A key absent from clipInfos resolves to the Brightness entry, so its value goes
                // to that entry's fx type.
                info = findClipInfo(it)
                fx = mapFx[info!!.type]
                if(fx != null) fx!!.setFloatVal(it,
                    valueData.getValueByKey(it))
            }
        }
        /**
         * Expects the saved list as [bgm, clip0, clip1, ...]; for 3 clips it needs exactly 4
         * numbers. Failures are swallowed without logging.
         */
        fun restoreVoice(templateId: String,timeline: NvsTimeline){
            try {
                val jieg = PropertiesUtil.getValue("voice" + Global.user_id + templateId)
                val list: List<Double> = Gson().fromJson(jieg,object :TypeToken<List<Double>>(){}.type)
                val listVideoClip = getVideoClips(timeline)
                if (list.isNotEmpty() && list.size == listVideoClip.size + 1) {
                    setBGM(timeline,list[0].toFloat())
                    listVideoClip.forEachIndexed { index, videoClip ->
                        val value = list[index + 1].toFloat()
                        videoClip.setVolumeGain(value, value)
                    }
                }
            }catch (e:Exception){
            }
        }
        /**
         * Applies the same gain to both channels of every clip on every audio track. With no audio
         * tracks it sets the theme music gain instead, and only when the timeline reports one.
         */
        fun  setBGM(timeline: NvsTimeline,value: Float){
            if(timeline.audioTrackCount() > 0) {
                val count = timeline.audioTrackCount()
                if (count > 0) {
                    for (i in 0 until count){
                        val clipCount = timeline.getAudioTrackByIndex(i).clipCount
                        if (clipCount > 0){
                            for (j in 0 until clipCount){
                                timeline.getAudioTrackByIndex(i).getClipByIndex(j).setVolumeGain(value,value)
                            }
                        }
                    }
                }
            }else{
                val bgmInfo: NvsVolume? = timeline.themeMusicVolumeGain
                if(bgmInfo != null) {
                    bgmInfo.leftVolume = value
                    bgmInfo.rightVolume = value
                    timeline.setThemeMusicVolumeGain(value, value)
                }
            }
        }
        /**
         * Reads the BGM level as the left volume of the first clip on the first audio track that
         * has clips. Otherwise it reads the theme music's left volume, and 0 when there is none.
         */
        private fun getBGMValue(timeline: NvsTimeline):Float{
            var mMusicTrack: NvsAudioTrack? = null
            if (timeline.audioTrackCount()>0) {
                // use exist audio track as background music
                val count = timeline.audioTrackCount()
                if (count > 0){
                    for (i in 0 until count){
                        if(timeline.getAudioTrackByIndex(i).clipCount > 0){
                            mMusicTrack = timeline.getAudioTrackByIndex(i)
                            break
                        }
                    }
                }
            }
            if(mMusicTrack == null){
                //get theme volume value
                val bgmInfo: NvsVolume? = timeline.themeMusicVolumeGain
                return bgmInfo?.leftVolume ?: 0F
            }else{
                return mMusicTrack.getClipByIndex(0).volumeGain.leftVolume
            }
        }
        /**
         * Maps each template clip to footage info, prefixing its id; footageId 3 becomes
         * "footage3". It then creates the timeline synchronously on the calling thread.
         */
        fun createTimeLineByTemplateId(templateId: String,templateClips: List<TemplateClip>):NvsTimeline{
            val footageInfoList =
                ArrayList<NvsStreamingContext.templateFootageInfo>()
            templateClips.forEach {
                val footageInfo = NvsStreamingContext.templateFootageInfo()
                footageInfo.footageId = "footage${it.footageId}"
                footageInfo.filePath = it.filePath
                footageInfo.reverseFilePath = it.reversePath
                footageInfoList.add(footageInfo)
            }

            val result: NvsTimeline = EditorEngine.getInstance().streamingContext.createTimeline(
                templateId, footageInfoList)
            return result
        }
    }

    /**
     * Returns a cold flow, so nothing is created until it is collected. flowOn moves timeline
     * creation and the database lookup onto the IO dispatcher. A null moduleId emits the bare
     * timeline.
     */
    suspend fun createTimeLine(moduleId:String?,templateId: String?,
                               footageInfoList: List<NvsStreamingContext.templateFootageInfo>?): Flow<NvsTimeline> {
        return flow<NvsTimeline>{
            val result: NvsTimeline = EditorEngine.getInstance().streamingContext.createTimeline(
                templateId, footageInfoList)
            if(moduleId != null){
                if(simpleEditorIsEnable){
                    // templateId!! throws on a null id in this branch.
                    AftTimeLineUtil.recoverSaveData(result,templateId!!)
                }else{
                    // A null user id is looked up as the empty string.
                    val caseStoryboardCache: CaseStoryboardCache? = dao.findById(moduleId, Global.user_id?:"")
                    if (caseStoryboardCache != null) {
                        caseStoryboardCache.mTextChangeBean.forEach {
                            // The caption list is read again before each text change.
                            val captionList = getAllCaptionList(result)
                            // A position outside the list throws and is swallowed, so that entry
                            // is skipped.
                            try {
                                val caption = captionList[it.position]
                                // Text is replaced only when the caption's timing still exactly
                                // matches the cached timing.
                                if (caption.inPoint == it.inPoint && caption.outPoint == it.outPoint) {
                                    EditorEngine.getInstance().changeCaptionText(caption, it.inputText)
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                }
            }

            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
