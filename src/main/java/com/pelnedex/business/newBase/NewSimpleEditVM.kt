/*
 * Backs a simple video-editing screen. It finds the editable timeline of the project named by
 * projectId through AftTimelineFromNewDraftManager and applies menu edits directly to its clips:
 * clip volume and background music, picture adjustments, filters, stickers and captions. The
 * selected video, sticker or text clip is held in a field and is the default target of most
 * getters and setters, so a select method has to run before those defaults point at anything. Each
 * edit family has a change check and a revert. These find the clip's counterpart in the draft's
 * original timeline by its draft clip id, then compare or copy its values. Filters also keep a
 * snapshot taken when the filter dialog opens, so that dialog can be compared with or rolled back
 * to its own starting point.
 */
package com.pelnedex.business.newBase

import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.bean.newDraft.AdjustShowItem
import com.pelnedex.business.bean.newDraft.AftAppendAudioClipBean
import com.pelnedex.business.simple.Constants
import com.pelnedex.business.simple.EditorMenuBean
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngineExtension
import com.sdk.meishesdk.adapter.TimelineTextObject
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.MeicamStickerClip
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.MeicamVideoClip
import com.sdk.meishesdk.constant.NvsConstants
import com.pelnedex.business.simple.text.CaptionBean
import com.pelnedex.business.simple.text.CompoundCaptionBean
import java.util.ArrayList
import java.util.HashMap

/**
 * Apart from the three selections and the filter snapshot, it keeps no clip data. Timelines and
 * clip lists are fetched again from AftTimelineFromNewDraftManager each time they are used.
 */
class NewSimpleEditVM : ViewModel() {

    /**
     * Key for every lookup in AftTimelineFromNewDraftManager. While it is null, getEditTimeline
     * returns null, so every clip list is null and methods that start from the timeline or draft
     * change nothing or return their fallback.
     */
    var projectId: String? = null

    companion object {
        /**
         * Menu ids, passed as the first argument of each EditorMenuBean that getMainMenu builds.
         */
        const val MenuText = 1
        const val MenuVolume = 2
        const val MenuFilter = 3
        const val MenuAdjust = 4
        const val MenuSticker = 5
        private const val TAG = "NewSimpleEditVM"
    }

    var mNextTextClip: TimelineTextObject? = null
    /**
     * Set by selectSomeCaptionClip; it is the default target of every caption method below.
     */
    var mCurrentTextClip: TimelineTextObject? = null
    var mPreTextClip: TimelineTextObject? = null
    /**
     * Set by selectSomeVideoClip. It is the default clip for the volume, adjust and filter
     * methods, and the source that applyAdjustToAllClip and applyFilterToAllClip copy from.
     */
    var mCurrentVideoClip: MeicamVideoClip? = null
    /**
     * Set by selectSomeStickerClip; it is the default target of every sticker method.
     */
    var mCurrentStickerClip: MeicamStickerClip? = null

    /**
     * Not cached: each read resolves the timeline again, so it follows any later change of
     * projectId.
     */
    val mEditTimeline: MeicamTimeline?
        get() = getEditTimeline()

    /**
     * Rebuilt on every read. Each access walks the timeline and returns a new list, so code that
     * reads it twice, such as revertToOriginFilterValues, builds two separate lists.
     */
    val mEditVideoClips : List<MeicamVideoClip>?
        get() = getEditVideoClips()

    /**
     * Null when projectId is null or when the manager has no timeline for that id.
     */
    fun getEditTimeline(): MeicamTimeline? {
        return projectId?.let { AftTimelineFromNewDraftManager.getMeicamTimeline(it) }
    }

    /**
     * Falls back to 0 when there is no timeline.
     */
    fun getTimelineDuration(): Long {
        return getEditTimeline()?.duration ?: 0
    }

    /**
     * Collects the clips of all tracks through EditorEngineExtension.getAllVideoClips and copies
     * them into a new mutable list. Adding to or removing from the result does not change the
     * timeline's track layout.
     */
    fun getEditVideoClips(): MutableList<MeicamVideoClip>? {
        return mEditTimeline?.let { editorTimeline ->
            with(EditorEngineExtension) { editorTimeline.getAllVideoClips() }.toMutableList()
        }
    }

    /**
     * 根据index点选指定位置的视频片段
     */
    fun selectSomeVideoClip(index: Int): MeicamVideoClip? {
        // Only the upper bound is checked, so the index must not be negative; a value of -1 from
        // calculateCurrentClipIndex has to be filtered out first. An index at or past the end
        // keeps the previous selection, and that previous clip is returned.
        mEditVideoClips?.let { clips ->
            if (clips.size > index) {
                mCurrentVideoClip = clips[index]
            }
        }
        return mCurrentVideoClip
    }

    /**
     * Builds a new list on each call, always in the order text, volume, filter, adjust and
     * sticker.
     */
    fun getMainMenu(): MutableList<EditorMenuBean> {
        val menuData: MutableList<EditorMenuBean> = ArrayList()
        // The fifth argument is true only when the timeline has a first plain or compound caption.
        // With no timeline both sides see null, so it is false.
        menuData.add(
            EditorMenuBean(
                MenuText,
                "修改文字", R.drawable.cut_svg_editor_text, R.drawable.cut_svg_editor_text_unable,
                mEditTimeline?.firstCaption != null || mEditTimeline?.firstCompoundCaption != null
            )
        )
        // The volume, filter and adjust entries pass no fifth argument, so they take
        // EditorMenuBean's default. The filter entry uses the same icon for both states.
        menuData.add(
            EditorMenuBean(
                MenuVolume,
                "调整音量", R.drawable.cut_svg_editor_voice, R.drawable.cut_svg_editor_voice_unable,
            )
        )
        menuData.add(
            EditorMenuBean(
                MenuFilter,
                "滤镜美化", R.mipmap.filter_select, R.mipmap.filter_select,
            )
        )
        menuData.add(
            EditorMenuBean(
                MenuAdjust,
                "调节画面", R.drawable.cut_svg_editor_image, R.drawable.cut_svg_editor_image_unable,
            )
        )
        // Same null test as the text entry, applied to the first animated sticker.
        menuData.add(
            EditorMenuBean(
                MenuSticker,
                "调整贴纸", R.drawable.cut_svg_editor_sticker, R.drawable.cut_svg_editor_sticker_unable,
                    getEditTimeline()?.firstAnimatedSticker != null)
        )

        return menuData
    }


    //region 音量调整
    fun saveOperationToLocalVolumeValue() {
        // Walks every clip of every video track in the draft's edit timeline and stores the clip's
        // volume under the draft's projectId and that clip's id. getClipVolume chooses the volume:
        // the matching audio clip's volume for a pre-muted clip, otherwise the clip's realVolume.
        // A clip whose volume comes back null is skipped.
        projectId?.let {
            AftTimelineFromNewDraftManager.getAftTimelineBean(it)?.let { aftTimelineBean ->
                aftTimelineBean.editMediaTimeline?.videoTrackList?.forEach { track ->
                    track.videoClipList.forEach { videoClip ->
                        val draftClipId = videoClip.clipId
                        getClipVolume(videoClip)?.let { volume ->
                            AftTimelineFromNewDraftManager.setVideoClipVolumeForLocal(aftTimelineBean.projectId, draftClipId, volume)
                        }
                    }
                }
            }
        }
    }

    //将编辑保存到业务工程中
    fun saveOperationToDraft() {
        projectId?.let {
            // Persists through the manager; with no projectId nothing is written.
            AftTimelineFromNewDraftManager.saveDraft(it)
        }
    }

    /**
     * Finds the clip under a playhead position, looking only at clips with trackIndex 0 and using
     * the half-open range [inPoint, outPoint). The result indexes the full list from
     * mEditVideoClips, which also holds clips of other tracks, so it can be passed to
     * selectSomeVideoClip. Example: track-0 clips [0, 2000000) and [2000000, 5000000). Position
     * 2000000 gives 1, because the first range excludes its out point. Position 5000000 gives -1,
     * because no clip covers it.
     */
    fun calculateCurrentClipIndex(position: Long): Int {
        var result: Int = -1
        mEditVideoClips?.let { clips ->
            for ((index, clip) in clips.withIndex()) {
                // Stops at the first match, so overlapping track-0 clips resolve to the earliest
                // one in list order.
                if (clip.trackIndex == 0 && position >= clip.inPoint && position < clip.outPoint) {
                    result = index
                    break
                }
            }
        }
        return result
    }

    /**
     * 将普通字幕的属性拷贝到bean中
     */
    private fun covertNormal2Bean(caption: NvsTimelineCaption, bean: CaptionBean): CaptionBean {
        // Writes into the bean passed in and returns that same instance, so the caller's bean
        // changes in place; rotationZ is stored as the bean's rotate.
        with(caption) {
            bean.text = text
            bean.inPoint = inPoint
            bean.outPoint = outPoint
            bean.scaleX = scaleX
            bean.scaleY = scaleY
            bean.rotate = rotationZ
            bean.translation = captionTranslation
        }
        return bean
    }

    /**
     * 将组合字幕的文字及属性拷贝到bean中
     */
    private fun covertCompound2Bean(caption: NvsTimelineCompoundCaption, bean: CompoundCaptionBean): CompoundCaptionBean {
        with(caption) {
            // The text list is replaced rather than appended to, so texts the bean held before are
            // dropped. It gets one entry per caption index from 0 to captionCount - 1, in order.
            bean.texts = ArrayList()
            for (i in 0 until caption.captionCount) {
                bean.texts.add(caption.getText(i))
            }
            bean.inPoint = inPoint
            bean.outPoint = outPoint
            bean.scaleX = scaleX
            bean.scaleY = scaleY
            bean.rotate = rotationZ
            bean.translation = captionTranslation
        }
        return bean
    }

    /**
     * Null when there is no timeline.
     */
    fun getBGM(): Float? {
        return mEditTimeline?.bgm
    }

    fun setBGM(volume: Float) {
        // Does nothing without a timeline.
        getEditTimeline()?.bgm = volume
    }

    /**
     * For a clip the manager reports as pre-muted, the volume is set on every audio clip whose id
     * contains AftAppendAudioClipBean.PREFIX followed by the video clip id, and the video clip
     * itself is left alone. The early return also skips the video clip when no timeline is found.
     * Any other clip takes the volume directly, and a null clip is ignored.
     */
    fun setClipVolume(videoClip: MeicamVideoClip? = mCurrentVideoClip, volume: Float) {
        videoClip?.let {
            if (AftTimelineFromNewDraftManager.isSomeClipPreMute(id = it.clipId)) {
                getEditTimeline()?.let { timeline ->
                    timeline.audioTrackList?.forEach { track ->
                        track.audioClipList.forEach { audioClip ->
                            if (audioClip.audioClipId.contains(AftAppendAudioClipBean.PREFIX + videoClip.clipId)) {
                                audioClip.volume = volume
                            }
                        }
                    }
                }
                return
            }
        }
        videoClip?.volume = volume
    }

    /**
     * Mirrors setClipVolume. A pre-muted clip reports the volume of the first matching audio clip
     * in track order. It falls back to the video clip's realVolume when nothing matches or there
     * is no timeline. Any other clip reports realVolume, and a null clip gives null.
     */
    fun getClipVolume(videoClip: MeicamVideoClip? = mCurrentVideoClip): Float? {
        videoClip?.let {
            if (AftTimelineFromNewDraftManager.isSomeClipPreMute(id = it.clipId)) {
                getEditTimeline()?.let { timeline ->
                    timeline.audioTrackList?.forEach { track ->
                        track.audioClipList.forEach { audioClip ->
                            if (audioClip.audioClipId.contains(AftAppendAudioClipBean.PREFIX + videoClip.clipId)) {
                                return audioClip.volume
                            }
                        }
                    }
                }
                return videoClip.realVolume
            }
        }
        return videoClip?.realVolume
    }

    /**
     * Compares the background-music level of the draft's original and edit timelines. A missing
     * value on either side counts as 0F, so with no draft at all both sides are 0F and the result
     * is true. The comparison is exact float equality: 0.5F against 0.50001F counts as changed.
     */
    fun isBGMNotChanged() : Boolean {
        val aftTimelineBean = projectId?.let {
            AftTimelineFromNewDraftManager.getAftTimelineBean(it)
        }
        val originBGM = aftTimelineBean?.originMeicamTimeline?.bgm?: 0F
        val editBGM = aftTimelineBean?.editMediaTimeline?.bgm?: 0F
        Log.i(TAG, "isBGMChanged: originBGM:$originBGM")
        Log.i(TAG, "isBGMChanged: editBGM:$editBGM")
        return originBGM == editBGM
    }

    /**
     * Pre-muted clips: each matching audio clip needs an original counterpart, looked up by the
     * audio clip's own id, with an equal volume. The first missing or different one gives false.
     * No project, draft, timeline or match gives true. Other clips compare realVolume with the
     * original video clip that has the same draft clip id. A null clip gives true.
     */
    fun isClipVolumeNotChanged(videoEditclip: MeicamVideoClip? = mCurrentVideoClip): Boolean {
        videoEditclip?.let {
            if (AftTimelineFromNewDraftManager.isSomeClipPreMute(id = it.clipId)) {
                projectId?.let { projectId ->
                    val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
                    aftTimelineBean?.let { bean ->
                        getEditTimeline()?.let { timeline ->
                            timeline.audioTrackList?.forEach { track ->
                                track.audioClipList.forEach { audioClip ->
                                    if (audioClip.audioClipId.contains(AftAppendAudioClipBean.PREFIX + videoEditclip.clipId)) {
                                        //找到原始的音频片段
                                        val originAudioClip = bean.originMeicamTimeline?.let {
                                            with(EditorEngineExtension) { it.findAudioClipByDraftClipId(audioClip.audioClipId) }
                                        }
                                        if (originAudioClip == null || originAudioClip.volume != audioClip.volume) {
                                            return false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return true
            }
        }

        videoEditclip?.let { editClip ->
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(it)
            }
            val clipDraftId = editClip.clipId
            val originVideoClip =
                aftTimelineBean?.originMeicamTimeline?.let {
                    with(EditorEngineExtension) { it.findVideoClipByDraftClipId(clipDraftId) }
                }
            // A missing original leaves null on the left, which differs from any non-null
            // realVolume, so such a clip counts as changed.
            return originVideoClip?.realVolume == editClip.realVolume
        } ?: return true
    }

    /**
     * Restores the level in this order of preference: the original timeline's bgm, then the edit
     * timeline's current bgm, then 0F. The value is written to editMediaTimeline and returned.
     * With no draft it returns 0F and writes nothing.
     */
    fun revertBGM(): Float {
        val aftTimelineBean = projectId?.let {
            AftTimelineFromNewDraftManager.getAftTimelineBean(it)
        }
        val originBGM = aftTimelineBean?.originMeicamTimeline?.bgm?:(aftTimelineBean?.editMediaTimeline?.bgm?: 0F)
        aftTimelineBean?.editMediaTimeline?.bgm = originBGM
        return originBGM
    }

    /**
     * Pre-muted clips: each matching audio clip takes its original volume, or keeps its own when
     * no original is found. The returned value is the volume of the last match, or 0F when none
     * matched. Other clips take the original video clip's realVolume, or their own realVolume when
     * no original exists; the value is written as volume and returned. A null clip returns 0F.
     */
    fun revertClipVolume(editVideoClip: MeicamVideoClip? = mCurrentVideoClip): Float {
        var volume = 0F
        editVideoClip?.let {
            if (AftTimelineFromNewDraftManager.isSomeClipPreMute(id = it.clipId)) {
                //找到对应的原始片段
                val aftTimelineBean = projectId?.let {
                    AftTimelineFromNewDraftManager.getAftTimelineBean(it)
                }
                aftTimelineBean?.let { bean ->
                    getEditTimeline()?.let { timeline ->
                        timeline.audioTrackList?.forEach { track ->
                            track.audioClipList.forEach { audioClip ->
                                if (audioClip.audioClipId.contains(AftAppendAudioClipBean.PREFIX + editVideoClip.clipId)) {
                                    //找到原始的音频片段
                                    val originAudioClip = bean.originMeicamTimeline?.let {
                                        with(EditorEngineExtension) { it.findAudioClipByDraftClipId(audioClip.audioClipId) }
                                    }
                                    audioClip.volume = originAudioClip?.volume ?: audioClip.volume
                                    volume = audioClip.volume
                                }
                            }
                        }
                    }
                }
                // Returning here keeps a pre-muted clip's own volume untouched, the same split as
                // in setClipVolume.
                return volume
            }
        }
        editVideoClip?.let { editClip ->
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(it)
            }
            val clipDraftId = editClip.clipId
            val originVideoClip =
                aftTimelineBean?.originMeicamTimeline?.let {
                    with(EditorEngineExtension) { it.findVideoClipByDraftClipId(clipDraftId) }
                }
            volume = originVideoClip?.realVolume ?: editClip.realVolume
            editClip.volume = volume
            return volume
        } ?: return volume
    }
    //endregion

    //region 画面调整
    fun getAdjustShowItems(): List<AdjustShowItem> {
        // Builds a new list of six items on each call, in the order brightness, contrast,
        // saturation, temperature, tint and vignette degree.
        val adjustShowItems = arrayListOf<AdjustShowItem>()
        //亮度
        adjustShowItems.add(AdjustShowItem("Brightness", "亮度", R.drawable.cut_seletor_brightness))
        //对比度
        adjustShowItems.add(AdjustShowItem("Contrast", "对比度", R.drawable.cut_seletor_constrast))
        //饱和度
        adjustShowItems.add(AdjustShowItem("Saturation", "饱和度", R.drawable.cut_seletor_saturation))
        //色温
        adjustShowItems.add(AdjustShowItem("Temperature", "色温", R.drawable.cut_seletor_temperature))
        //色调
        adjustShowItems.add(AdjustShowItem("Tint", "色调", R.drawable.cut_seletor_tint))
        //暗角
        adjustShowItems.add(AdjustShowItem("Degree", "暗角", R.drawable.cut_seletor_vigette))
        return adjustShowItems
    }

    /**
     * 获取指定片段调整按钮对应value的进度值
     */
    fun getClipAdjustProgressValue(adjustKey: String, videoClip: MeicamVideoClip? = mCurrentVideoClip): Float {
        // The stored value for the key is converted with NvsConstants.getAdjustStrength. With no
        // clip the stored value is null, and the conversion alone decides the result.
        val valueOfAdjustName = videoClip?.getAdjustValue(adjustKey)
        val adjustStrength = NvsConstants.getAdjustStrength(adjustKey, valueOfAdjustName)
        return adjustStrength
    }

    fun applyAdjustToAllClip() {
        // With no selected clip, every getAdjustValue call sees null, so no clip is changed.
        mEditVideoClips?.forEach { clip ->
            for (key in Constants.AdjustKeys) {
                // Every key is copied (an adjustment the current clip lacks as its default), and
                // the current clip is rewritten with its own values.
                mCurrentVideoClip?.getAdjustValue(key)?.let { clip.setAdjustValue(key, it) }
            }
        }
    }

    /**
     * 设置指定调整按钮对应当前值
     */
    fun setClipAdjustValue(adjustKey: String, progressValue: Int, videoClip: MeicamVideoClip? = mCurrentVideoClip) {
        // 确保更新当前点选位置片段的数据以及特效
        val realAdjustProgress = NvsConstants.getProgressByAdjustName(adjustKey, progressValue)
        // The progress is converted with getProgressByAdjustName before it is stored, so the clip
        // holds the converted value, not progressValue itself. A null clip is ignored.
        videoClip?.setAdjustValue(adjustKey, realAdjustProgress)

    }

    /**
     * Walks every clip of the draft's edit timeline and returns true at the first key whose value
     * differs from the original clip with the same draft clip id. No draft, or no edit timeline,
     * gives false.
     */
    fun isSomeClipAdjustChanged(): Boolean {
        //找到对应的原始片段
        val aftTimelineBean =
            projectId?.let { AftTimelineFromNewDraftManager.getAftTimelineBean(it) }
        if (aftTimelineBean != null) {
            val allVideoClips = aftTimelineBean.editMediaTimeline?.let {
                with(EditorEngineExtension) { it.getAllVideoClips() }
            }
            allVideoClips?.forEach { clip ->
                val clipDraftId = clip.clipId
                val originVideoClip =
                    aftTimelineBean.originMeicamTimeline?.let {
                        with(EditorEngineExtension) { it.findVideoClipByDraftClipId(clipDraftId) }
                    }
                for (key in Constants.AdjustKeys) {
                    // With no original clip, every key compares against null, so the clip counts
                    // as changed.
                    if (clip.getAdjustValue(key) != originVideoClip?.getAdjustValue(key)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Copies each key's original value back onto the edit-timeline clip with the same draft clip
     * id. Keys for which the original has no value keep their edited value.
     */
    fun revertAllClipAdjustValue() {
        //找到对应的原始片段
        val aftTimelineBean =
            projectId?.let { AftTimelineFromNewDraftManager.getAftTimelineBean(it) }
        if (aftTimelineBean != null) {
            val allVideoClips = aftTimelineBean.editMediaTimeline?.let {
                with(EditorEngineExtension) { it.getAllVideoClips() }
            }
            allVideoClips?.forEach { clip ->
                //找到对应的原始片段
                val clipDraftId = clip.clipId
                val originVideoClip =
                    aftTimelineBean.originMeicamTimeline?.let {
                        with(EditorEngineExtension) { it.findVideoClipByDraftClipId(clipDraftId) }
                    }
                for (key in Constants.AdjustKeys) {
                    // Clips with no original are left as they are.
                    originVideoClip?.getAdjustValue(key)?.let { clip.setAdjustValue(key, it) }
                }
            }
        }
    }
    //endregion

    //region 滤镜

    /**
     * 保存调入编辑页时所有视频片段滤镜和强度
     */
    private val mDialogOriginFilterValues: MutableMap<String, Pair<String?, Float>?> = mutableMapOf()

    /**
     * Replaces the snapshot with each current clip's filter uuid and intensity, keyed by draft
     * clip id; if two clips share an id, only the later one's pair is kept.
     * uploadTrackForSelectFilter, isDiffWithOriginFilterValues and revertToOriginFilterValues all
     * read whatever this stored last, so it has to run before the dialog's filter edits begin.
     */
    fun saveDialogOriginFilterValues() {
        mDialogOriginFilterValues.clear()
        mEditVideoClips?.forEachIndexed { index, clip ->
            val draftClipId = clip.clipId
            val uuid = with(EditorEngineExtension) { clip.getFilterUuid() }
            val intensity = with(EditorEngineExtension) { clip.getFilterIntensity() }
            mDialogOriginFilterValues[draftClipId] = Pair(uuid, intensity)
        }
    }

    /**
     * 上报选择的滤镜
     */
    fun uploadTrackForSelectFilter() {
        // Sends a track event only when the selected clip now has a non-empty filter uuid that
        // differs from its snapshot entry. A clip missing from the snapshot compares against null,
        // so any non-empty uuid is reported for it. Nothing is sent when the manager has no track
        // listener.
        mCurrentVideoClip?.let { clip ->
            val clipDraftId = clip.clipId
            val originUuid = mDialogOriginFilterValues[clipDraftId]?.first
            val currentUuid = with(EditorEngineExtension) { clip.getFilterUuid() }
            if (!TextUtils.isEmpty(currentUuid) && originUuid != currentUuid) {
                val kvMap = HashMap<String, Any>()
                kvMap["filterID"] = currentUuid
                AftTimelineFromNewDraftManager.getAftTrackLister()?.track("czmk_dpmb_ljmhj_Save",kvMap)
            }
        }
    }

    /**
     * Returns true at the first clip whose uuid or intensity differs from its snapshot pair. A
     * clip absent from the snapshot always counts as different, because its intensity is compared
     * with null. No clips, or no timeline, gives false.
     */
    fun isDiffWithOriginFilterValues(): Boolean {
        mEditVideoClips?.forEach { clip ->
            val draftClipId = clip.clipId
            val uuid = with(EditorEngineExtension) { clip.getFilterUuid() }
            val intensity = with(EditorEngineExtension) { clip.getFilterIntensity() }
            if (uuid != mDialogOriginFilterValues[draftClipId]?.first || intensity != mDialogOriginFilterValues[draftClipId]?.second) {
                return true
            }
        }
        return false
    }

    /**
     * After this, revertToOriginFilterValues sees a snapshot size of 0 and does nothing while the
     * timeline has any clip.
     */
    fun cleanDialogOriginFilterValues() {
        mDialogOriginFilterValues.clear()
    }

    fun revertToOriginFilterValues() {
        // Restores only when the snapshot holds exactly as many entries as there are clips now;
        // otherwise nothing changes and the snapshot is kept. Example: a snapshot of 3 clips and a
        // timeline that now has 4 returns without touching any clip. After a restore the snapshot
        // is cleared, so a second call does nothing.
        if (mDialogOriginFilterValues.size == mEditVideoClips?.size) {
            mEditVideoClips?.forEach { clip ->
                val draftClipId = clip.clipId
                with(EditorEngineExtension) { clip.setFilterUuid(mDialogOriginFilterValues[draftClipId]?.first) }
                with(EditorEngineExtension) { clip.setFilterIntensity(mDialogOriginFilterValues[draftClipId]?.second) }
            }
            mDialogOriginFilterValues.clear()
        }
    }

    fun initAllFilterData(updateFirstCallback: (List<AssetTypeBean>) -> Unit, updateSecondCallback: (AssetTypeBean) -> Unit) {
        // Loading runs in viewModelScope, so it is cancelled when this ViewModel is cleared. As
        // their types show, the callbacks receive a list of categories and a single category; when
        // each one fires is decided by AftEffectManager.
        AftEffectManager.getEffectCategories(viewModelScope, 2, true, updateFirstCallback, updateSecondCallback)
    }

    /**
     * 获取滤镜特效id
     */
    fun getFilterUuid(videoClip: MeicamVideoClip? = mCurrentVideoClip): String? {
        // Null when no clip is given or selected.
        return videoClip?.let { with(EditorEngineExtension) { it.getFilterUuid() } }
    }

    fun getFilterIntensity(videoClip: MeicamVideoClip? = mCurrentVideoClip): Float {
        // 0.0f when there is no clip, which is the same value as a zero-strength filter.
        return videoClip?.let { with(EditorEngineExtension) { it.getFilterIntensity() } } ?: 0.0f
    }

    /**
     * 设置滤镜效果（面板点选滤镜后即设置滤镜效果）
     */
    fun setFilterUuid(uuid: String, videoClip: MeicamVideoClip? = mCurrentVideoClip) {
        // Applied to the clip at once and not recorded in the snapshot, so
        // isDiffWithOriginFilterValues sees the change.
        videoClip?.let { with(EditorEngineExtension) { it.setFilterUuid(uuid) } }
    }

    /**
     * 特效强度滑动实时设置滤镜效果
     */
    fun setFilterIntensity(intensity: Float, videoClip: MeicamVideoClip? = mCurrentVideoClip) {
        videoClip?.let { with(EditorEngineExtension) { it.setFilterIntensity(intensity) } }
    }

    /**
     * Unlike the adjust check, clips with no original counterpart are skipped rather than counted
     * as changed. A clip counts as changed when either its uuid or its intensity differs from the
     * original's.
     */
    fun isSomeClipFilterChanged(): Boolean {
        //找到对应的原始片段
        val aftTimelineBean = projectId?.let {
            AftTimelineFromNewDraftManager.getAftTimelineBean(it)
        }
        if (aftTimelineBean != null) {
            val allVideoClips = aftTimelineBean.editMediaTimeline?.let {
                with(EditorEngineExtension) { it.getAllVideoClips() }
            }
            allVideoClips?.forEach { clip ->
                //找到对应的原始片段
                val clipDraftId = clip.clipId
                val originVideoClip =
                    aftTimelineBean.originMeicamTimeline?.let {
                        with(EditorEngineExtension) { it.findVideoClipByDraftClipId(clipDraftId) }
                    }
                originVideoClip?.let {
                    if (with(EditorEngineExtension) { clip.getFilterUuid() } != with(EditorEngineExtension) { it.getFilterUuid() }) {
                        return true
                    }
                    if (with(EditorEngineExtension) { clip.getFilterIntensity() } != with(EditorEngineExtension) { it.getFilterIntensity() }) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Rolls back against the draft's original timeline, not against the dialog snapshot that
     * revertToOriginFilterValues uses. Clips with no original keep their current filter.
     */
    fun revertAllClipFilterValueAndIntensity() {
        //找到对应的原始片段
        val aftTimelineBean = projectId?.let {
            AftTimelineFromNewDraftManager.getAftTimelineBean(it)
        }
        if (aftTimelineBean != null) {
            aftTimelineBean.editMediaTimeline?.let {
                with(EditorEngineExtension) { it.getAllVideoClips() }
            }?.forEach { clip ->
                //找到对应的原始片段
                val clipDraftId = clip.clipId
                val originVideoClip =
                    aftTimelineBean.originMeicamTimeline?.let {
                        with(EditorEngineExtension) { it.findVideoClipByDraftClipId(clipDraftId) }
                    }
                originVideoClip?.let {
                    with(EditorEngineExtension) { clip.setFilterUuid(with(EditorEngineExtension) { it.getFilterUuid() }.toString()) }
                    with(EditorEngineExtension) { clip.setFilterIntensity(with(EditorEngineExtension) { it.getFilterIntensity() }) }
                }
            }
        }
    }

    /**
     * Copies the selected clip's filter to every clip, the selected one included. With no
     * selection, every clip gets an empty uuid and intensity 0.0f. Both values are read again from
     * mCurrentVideoClip for each target clip.
     */
    fun applyFilterToAllClip() {
        mEditVideoClips?.forEach { clip ->
            with(EditorEngineExtension) { clip.setFilterUuid(mCurrentVideoClip?.let { with(EditorEngineExtension) { it.getFilterUuid() } }.orEmpty()) }
            val filterIntensity = mCurrentVideoClip?.let { with(EditorEngineExtension) { it.getFilterIntensity() } }?: 0.0f
            with(EditorEngineExtension) { clip.setFilterIntensity(filterIntensity) }
        }
    }
    //endregion

    //region 贴纸
    val mEditStickerClips : List<MeicamStickerClip>?
        get() = getEditStickerClips()

    /**
     * Compares six properties with the original sticker found by stickerId: in and out points,
     * opacity, scale, rotation and translation. A null sticker, missing draft or missing original
     * gives false. deleteStickerClip only sets opacity to 0, so a deleted sticker counts as
     * changed whenever its original opacity was not 0.
     */
    fun isSelectStickerClipChanged(stickerClip : MeicamStickerClip? = mCurrentStickerClip) : Boolean {
        var result = false
        stickerClip?.let { editClip ->
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(
                    it
                )
            }
            //找到对应的原始贴纸
            val clipDraftId = editClip.stickerId
            val originStickerClip = aftTimelineBean?.let {
                aftTimelineBean.originMeicamTimeline?.let { originTimeline ->
                    with(EditorEngineExtension) { originTimeline.findStickerClipByDraftClipId(clipDraftId) }
                }
            }
            originStickerClip?.let { originClip ->
                if (editClip.inPoint != originClip.inPoint
                    || editClip.outPoint != originClip.outPoint
                    || editClip.opacity != originClip.opacity
                    || editClip.scale != originClip.scale
                    || editClip.rotation != originClip.rotation
                    || editClip.translation != originClip.translation
                ) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Copies back the same six properties that isSelectStickerClipChanged compares. Because
     * opacity is among them, a sticker hidden by deleteStickerClip reappears. Nothing changes when
     * the original cannot be found.
     */
    fun revertSelectStickerClip(stickerClip : MeicamStickerClip? = mCurrentStickerClip) {
        stickerClip?.let { editClip ->
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(
                    it
                )
            }
            //找到对应的原始贴纸
            val clipDraftId = editClip.stickerId
            val originStickerClip = aftTimelineBean?.let {
                aftTimelineBean.originMeicamTimeline?.let { originTimeline ->
                    with(EditorEngineExtension) { originTimeline.findStickerClipByDraftClipId(clipDraftId) }
                }
            }
            originStickerClip?.let { originClip ->
                editClip.inPoint = originClip.inPoint
                editClip.outPoint = originClip.outPoint
                editClip.opacity = originClip.opacity
                editClip.scale = originClip.scale
                editClip.rotation = originClip.rotation
                editClip.translation = originClip.translation
            }
        }
    }

    /**
     * 查询选中贴纸是否是左右翻转的
     */
    fun getStickerHorizontalFlip(stickerClip : MeicamStickerClip? = mCurrentStickerClip) : Boolean {
        // False when no sticker is given or selected.
        return stickerClip?.isHorizontalFlip?:false
    }

    /**
     * 获取选中贴纸当前四个顶点的坐标
     */
    fun getStickerBoundingRectangleVertices(stickerClip : MeicamStickerClip? = mCurrentStickerClip) : List<PointF>? {
        return stickerClip?.boundingRectangleVertices
    }

    /**
     * 移动贴纸坐标
     */
    fun translateSticker(pointF: PointF, stickerClip : MeicamStickerClip? = mCurrentStickerClip) {
        // The point is handed to the clip's own translateAnimatedSticker; a null sticker is
        // ignored.
        stickerClip?.translateAnimatedSticker(pointF)
    }


    fun setStickerInPoint(inPoint : Long ,stickerClip : MeicamStickerClip? = mCurrentStickerClip) {
        stickerClip?.inPoint = inPoint
    }

    fun setStickerOutPoint(outPoint : Long ,stickerClip : MeicamStickerClip? = mCurrentStickerClip) {
        stickerClip?.outPoint = outPoint
    }

    /**
     * 贴纸缩放大小
     */
    fun scaleStickerClip(scaleFactor : Float, assetAnchor : PointF, stickerClip : MeicamStickerClip? = mCurrentStickerClip) {
        // The factor and anchor go straight to scaleAnimatedSticker, so any limits on scale are
        // whatever that method applies.
        stickerClip?.scaleAnimatedSticker(scaleFactor, assetAnchor)
    }

    /**
     * 贴纸旋转某一角度后的大小
     */
    fun rotateStickerClip(rotation : Float, stickerClip : MeicamStickerClip? = mCurrentStickerClip) {
        Log.i(TAG, "rotateStickerClip: rotation:$rotation")
        stickerClip?.rotateAnimatedSticker(rotation)
    }

    /**
     * 删除贴纸
     */
    fun deleteStickerClip(stickerClip : MeicamStickerClip? = mCurrentStickerClip) {
        // Deleting only hides the sticker. It stays in the timeline and in getEditStickerClips, so
        // the indexes passed to selectSomeStickerClip do not shift.
        stickerClip?.opacity = 0f
    }


    /**
     * A new list on each call, built the same way as getEditVideoClips.
     */
    fun getEditStickerClips(): MutableList<MeicamStickerClip>? {
        return mEditTimeline?.let { editorTimeline ->
            with(EditorEngineExtension) { editorTimeline.getAllStickerClips() }.toMutableList()
        }
    }

    /**
     * An index at or past the end keeps the previous selection; only the upper bound is checked,
     * so the index must not be negative.
     */
    fun selectSomeStickerClip(index: Int) {
        getEditStickerClips()?.let {
            if (it.size > index) {
                mCurrentStickerClip = it[index]
            }
        }
    }
    //endregion

    //region 字幕
    val mEditTextClips : List<TimelineTextObject>?
        get() = getEditTextClips()

    /**
     * Holds both plain and compound captions; the caption methods below tell them apart by runtime
     * type.
     */
    fun getEditTextClips(): MutableList<TimelineTextObject>? {
        return mEditTimeline?.let { editorTimeline ->
            with(EditorEngineExtension) { editorTimeline.getAllTextClips() }.toMutableList()
        }
    }

    /**
     * Same bounds rule as selectSomeStickerClip: an out-of-range index keeps the previous
     * selection.
     */
    fun selectSomeCaptionClip(index: Int) {
        mEditTextClips?.let {
            if (it.size > index) {
                mCurrentTextClip = it[index]
            }
        }
    }

    /**
     * Dispatches on the runtime type of the selected text clip. A missing selection, or any other
     * TimelineTextObject type, calls neither block, and a null block is skipped.
     */
    fun updateUIWhenCaptionStyle(captionBlock: ((MeicamCaptionClip) -> Unit)? = null, compoundBlock: ((MeicamCompoundCaptionClip) -> Unit)? = null) {
        mCurrentTextClip?.let { currentTextClip ->
            when (currentTextClip) {
                is MeicamCaptionClip -> {
                    captionBlock?.invoke(currentTextClip)
                }

                is MeicamCompoundCaptionClip -> {
                    compoundBlock?.invoke(currentTextClip)
                }
            }
        }
    }

    /**
     * Gives 0L when the clip is null or neither caption kind, which a caller cannot tell apart
     * from a real in point of 0.
     */
    fun getTextInPoint(textClip: TimelineTextObject? = mCurrentTextClip): Long {
        return when(textClip) {
            is MeicamCaptionClip -> textClip.inPoint
            is MeicamCompoundCaptionClip -> textClip.inPoint
            else -> 0L
        }
    }

    /**
     * Same fallback as getTextInPoint: 0L for a null clip or another type.
     */
    fun getTextOutPoint(textClip: TimelineTextObject? = mCurrentTextClip): Long {
        return when(textClip) {
            is MeicamCaptionClip -> textClip.outPoint
            is MeicamCompoundCaptionClip -> textClip.outPoint
            else -> 0L
        }
    }

    /**
     * Null clips and other types are ignored without any signal; getTextOutPoint and
     * changeTextOutPoint follow the same rule.
     */
    fun changeTextInPoint(inPoint: Long, textClip: TimelineTextObject? = mCurrentTextClip) {
        when(textClip) {
            is MeicamCaptionClip -> textClip.inPoint = inPoint
            is MeicamCompoundCaptionClip -> textClip.inPoint = inPoint
        }
    }

    fun changeTextOutPoint(outPoint: Long, textClip: TimelineTextObject? = mCurrentTextClip) {
        when(textClip) {
            is MeicamCaptionClip -> textClip.outPoint = outPoint
            is MeicamCompoundCaptionClip -> textClip.outPoint = outPoint
        }
    }

    /**
     * Each caption kind applies the point through its own translateCaption.
     */
    fun translateTextClip(timeLinePointF: PointF, textClip: TimelineTextObject? = mCurrentTextClip) {
        when(textClip) {
            is MeicamCaptionClip -> textClip.translateCaption(timeLinePointF)
            is MeicamCompoundCaptionClip -> textClip.translateCaption(timeLinePointF)
        }
    }

    fun scaleTextClip(scaleFactor: Float, assetAnchor : PointF, textClip: TimelineTextObject? = mCurrentTextClip) {
        when(textClip) {
            is MeicamCaptionClip -> textClip.scaleCaption(scaleFactor, assetAnchor)
            is MeicamCompoundCaptionClip -> textClip.scaleCaption(scaleFactor, assetAnchor)
        }
    }

    /**
     * The anchor is passed unchanged to the clip's rotateCaption; other types are ignored.
     */
    fun rotateTextClip(rotation: Float, assetAnchor: PointF, textClip: TimelineTextObject? = mCurrentTextClip) {
        when(textClip) {
            is MeicamCaptionClip -> textClip.rotateCaption(rotation, assetAnchor)
            is MeicamCompoundCaptionClip -> textClip.rotateCaption(rotation, assetAnchor)
        }
    }

    /**
     * One entry per index from 0 to captionItemCount - 1, in order. The result is an empty list
     * when the count is 0 or lower.
     */
    fun getCompoundCaptionTexts(compoundCaption: MeicamCompoundCaptionClip): List<String> {
        val result = ArrayList<String>()
        if (compoundCaption.captionItemCount > 0) {
            for (i in 0 until compoundCaption.captionItemCount) {
                result.add(compoundCaption.getText(i))
            }
        }
        return result
    }

    /**
     * Finds the original by captionId for plain captions or by compCaptionId for compound ones. It
     * then copies the in and out points, both scales, rotation and both translations; text and
     * style are not restored. A missing draft or original leaves the clip unchanged, and other
     * types are ignored.
     */
    fun revertTextClip(curCaption: TimelineTextObject? = mCurrentTextClip) {
        if (curCaption is MeicamCaptionClip) {
            logI("reset to pre caption type is normal")
            val editClip = curCaption
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(
                    it
                )
            }
            //找到对应的原始字幕
            val clipDraftId = editClip.captionId
            val originCaptionClip = aftTimelineBean?.let {
                aftTimelineBean.originMeicamTimeline?.let { originTimeline ->
                    with(EditorEngineExtension) { originTimeline.findCaptionClipByDraftClipId(clipDraftId) }
                }
            }
            originCaptionClip?.let { originClip ->
                editClip.inPoint = originClip.inPoint
                editClip.outPoint = originClip.outPoint
                editClip.scaleX = originClip.scaleX
                editClip.scaleY = originClip.scaleY
                editClip.rotation = originClip.rotation
                editClip.translationX = originClip.translationX
                editClip.translationY = originClip.translationY
            }
        } else if (curCaption is MeicamCompoundCaptionClip) {
            logI("reset to pre caption type is compound")
            val editClip = curCaption
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(
                    it
                )
            }
            //找到对应的原始字幕
            val clipDraftId = editClip.compCaptionId
            val originCaptionClip = aftTimelineBean?.let {
                aftTimelineBean.originMeicamTimeline?.let { originTimeline ->
                    with(EditorEngineExtension) { originTimeline.findCompoundCaptionClipByDraftClipId(clipDraftId) }
                }
            }
            originCaptionClip?.let { originClip ->
                editClip.inPoint = originClip.inPoint
                editClip.outPoint = originClip.outPoint
                editClip.scaleX = originClip.scaleX
                editClip.scaleY = originClip.scaleY
                editClip.rotation = originClip.rotation
                editClip.translationX = originClip.translationX
                editClip.translationY = originClip.translationY
            }
        }
    }

    /**
     * Checks the same seven fields that revertTextClip restores, looking up the original the same
     * way. It returns true at the first difference. A missing original, a null clip or another
     * type gives false.
     */
    fun isSelectTextClipChanged(textClip : TimelineTextObject? = mCurrentTextClip) : Boolean {
        if (textClip is MeicamCaptionClip) {
            val editClip = textClip
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(it)
            }
            //找到对应的原始字幕
            val clipDraftId = editClip.captionId
            val originCaptionClip = aftTimelineBean?.let {
                aftTimelineBean.originMeicamTimeline?.let { originTimeline ->
                    with(EditorEngineExtension) { originTimeline.findCaptionClipByDraftClipId(clipDraftId) }
                }
            }
            originCaptionClip?.let { originClip ->
                if (editClip.inPoint != originClip.inPoint
                    || editClip.outPoint != originClip.outPoint
                    || editClip.scaleX != originClip.scaleX
                    || editClip.scaleY != originClip.scaleY
                    || editClip.rotation != originClip.rotation
                    || editClip.translationX != originClip.translationX
                    || editClip.translationY != originClip.translationY) {
                    return true
                }
            }
        } else if (textClip is MeicamCompoundCaptionClip){
            val editClip = textClip
            //找到对应的原始片段
            val aftTimelineBean = projectId?.let {
                AftTimelineFromNewDraftManager.getAftTimelineBean(it)
            }
            //找到对应的原始字幕
            val clipDraftId = editClip.compCaptionId
            val originCaptionClip = aftTimelineBean?.let {
                aftTimelineBean.originMeicamTimeline?.let { originTimeline ->
                    with(EditorEngineExtension) { originTimeline.findCompoundCaptionClipByDraftClipId(clipDraftId) }
                }
            }
            originCaptionClip?.let { originClip ->
                if (editClip.inPoint != originClip.inPoint
                    || editClip.outPoint != originClip.outPoint
                    || editClip.scaleX != originClip.scaleX
                    || editClip.scaleY != originClip.scaleY
                    || editClip.rotation != originClip.rotation
                    || editClip.translationX != originClip.translationX
                    || editClip.translationY != originClip.translationY) {
                    return true
                }
            }
        }
        return false
    }


    //endregion
}
