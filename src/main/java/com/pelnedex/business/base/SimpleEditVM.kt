/*
 * Keeps the editing state for a template video built on a Meicam NvsTimeline. It reads clips,
 * captions and stickers from that timeline and builds the editor menu. It finds the clip under the
 * playhead, and restores or compares stickers and captions against the original values kept in
 * their attached beans. It also saves edited values as JSON under keys made of a type prefix, user
 * id and template id. The timeline, the cached clip list and the cover paths are shared state.
 * getVideoClips refreshes the clip list only after the timeline getter has created the timeline,
 * and the clip position lookup and the volume save both read that cached list.
 */
package com.pelnedex.business.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelnedex.business.simple.EditorMenuBean
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.image.VideoInfo
import com.pelnedex.business.simple.sticker.StickerBean
import com.pelnedex.business.simple.text.CaptionBean
import com.pelnedex.business.simple.text.CompoundCaptionBean
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.PropertiesUtil
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.meicam.sdk.NvsVideoClip
import com.sdk.business.R
import com.sdk.common.utils.GsonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SimpleEditVM : ViewModel() {
    /**
     * Appended to every storage key in saveValueToLocal; if still null, Kotlin string
     * concatenation appends the text "null" to the key.
     */
    var mTemplateId: String? = null

    /**
     * Stays null until the timeline getter runs, so every method that reads it through ?. sees
     * null before then.
     */
    private var mTimeline: NvsTimeline? = null

    /**
     * Fetches the timeline from SimpleOptions on first access and caches it; the !! throws if
     * SimpleOptions also returned null.
     */
    val timeline: NvsTimeline
        get() {
            if (mTimeline == null) {
                mTimeline = SimpleOptions.getInstance().getTimeline()
            }
            return mTimeline!!
        }

    /**
     * Cover paths matched to clips by index; replaced as a whole by setClipCover and applied in
     * getVideoClips.
     */
    private val covers = mutableListOf<String>()
    /**
     * Cached snapshot of the timeline's clips, refreshed only by getVideoClips and read by
     * calculateCurrentClipPosition and the volume save.
     */
    private var mVideoClips: List<NvsVideoClip> = mutableListOf()

    fun getVideoClips(): List<NvsVideoClip> {
        // Refreshes the cache only if the timeline was already created through the getter;
        // otherwise the previous list, initially empty, is returned.
        mTimeline?.apply {
            this@SimpleEditVM.mVideoClips = AftTimeLineUtil.getVideoClips(this)
        }

        // Covers are attached only when there are at least as many covers as clips: with 3 clips
        // and 2 covers none are attached, so covers[index] never goes out of range.
        if (mVideoClips.isNotEmpty() && covers.isNotEmpty() && mVideoClips.size <= covers.size) {
            mVideoClips.forEachIndexed { index, nvsVideoClip ->
                nvsVideoClip.setAttachment("cover", covers[index])
            }
        }
        return mVideoClips
    }

    /**
     * Takes effect only on the next getVideoClips call, which attaches the paths to the clips.
     */
    fun setClipCover(covers: List<String>) {
        this.covers.clear()
        this.covers.addAll(covers)
    }

    /**
     * Builds five entries in a fixed order, keyed by the companion ids. The text entry is enabled
     * only if the timeline has a plain or compound caption. The sticker entry is enabled only if
     * it has an animated sticker. The other three leave the last constructor argument at its
     * default.
     */
    fun getMainMenu(): List<EditorMenuBean> {
        val list = ArrayList<EditorMenuBean>()
        val caption = mTimeline?.firstCaption
        list.add(EditorMenuBean(MenuText,
            "修改文字",
            R.drawable.cut_svg_editor_text,
            R.drawable.cut_svg_editor_text_unable,
            caption != null || mTimeline?.firstCompoundCaption != null))

        list.add(EditorMenuBean(MenuVolume,
            "调整音量",
            R.drawable.cut_svg_editor_voice,
            R.drawable.cut_svg_editor_voice_unable))

        // The filter entry uses the same icon for both of its states.
        list.add(EditorMenuBean(MenuFilter,
            "滤镜美化",
            R.mipmap.filter_select,
            R.mipmap.filter_select))

        list.add(EditorMenuBean(MenuAdjust,
            "调节画面",
            R.drawable.cut_svg_editor_image,
            R.drawable.cut_svg_editor_image_unable))

        list.add(EditorMenuBean(MenuSticker,
            "调整贴纸",
            R.drawable.cut_svg_editor_sticker,
            R.drawable.cut_svg_editor_sticker_unable,
            mTimeline?.firstAnimatedSticker != null))

        return list
    }


    /**
     * Returns the index in the cached clip list of the first clip whose track attachment is 0 and
     * whose half-open range [inPoint, outPoint) holds time, or -1. For a clip spanning 0 to 5000,
     * time 5000 does not match it.
     */
    fun calculateCurrentClipPosition(time: Long): Int {
        var position = -1
        mVideoClips.forEachIndexed { index, nvsVideoClip ->
            val trackIndex =
                nvsVideoClip.getAttachment(AftTimeLineUtil.VideoTrackTag) ?: return position
            if (trackIndex == 0 && time >= nvsVideoClip.inPoint && time < nvsVideoClip.outPoint) {
                position = index
                return position
            }
        }
        return position
    }

    /**
     * Runs on the IO dispatcher and emits the timeline's stickers once, with cover paths attached
     * where the listener supplies them; an empty list is emitted unchanged.
     */
    suspend fun getStickerCover(): Flow<List<NvsTimelineAnimatedSticker>> = flow {
        val ids = mutableListOf<String>()
        val stickers = AftTimeLineUtil.getAllStickers(mTimeline)
        // An empty sticker list is still emitted
        if (stickers.isNotEmpty()) {
            // Every sticker must carry a StickerBean under StickerTag, or the cast fails; the sort
            // orders stickers by bean id, so the emitted list follows that order.
            stickers.sortBy {
                (it.getAttachment("StickerTag") as StickerBean).id
            }
            for (sticker in stickers) {
                ids.add(sticker.getAnimatedStickerPackageId())
            }
            // If the listener returns null, the flow completes without emitting anything.
            val covers =
                SimpleOptions.getInstance().getSimpleEditListener().getStickerCoverPath(ids)
                    ?: return@flow
            // Stickers whose package id is missing from the returned map keep whatever cover
            // attachment they had before.
            for (sticker in stickers) {
                if (covers.containsKey(sticker.getAnimatedStickerPackageId())) {
                    sticker.setAttachment("StickerCoverTag",
                        covers[sticker.getAnimatedStickerPackageId()])
                }
            }
        }

        emit(stickers)
    }.flowOn(Dispatchers.IO)

    /**
     * Resets scale, rotation, translation, in/out points and opacity to the originals stored in
     * the attached StickerBean. The sticker must be non-null and carry that bean.
     */
    fun revertSticker(nvsTimelineAnimatedSticker: NvsTimelineAnimatedSticker?) {
        (nvsTimelineAnimatedSticker?.getAttachment("StickerTag") as StickerBean).apply {
            nvsTimelineAnimatedSticker!!.scale = originalScale
            nvsTimelineAnimatedSticker.rotationZ = originalRotate
            nvsTimelineAnimatedSticker.translation = originTranslation
            nvsTimelineAnimatedSticker.changeInPoint(originalInPoint)
            nvsTimelineAnimatedSticker.changeOutPoint(originOutPoint)
            nvsTimelineAnimatedSticker.opacity = originOpacity
        }
    }

    /**
     * True only when all six tracked properties still equal the originals in the attached
     * StickerBean, so any one differing value reports a change. The sticker must be non-null.
     */
    fun checkIsTimelineNotChanged(sticker: NvsTimelineAnimatedSticker?): Boolean {
        val stickerBean = (sticker?.getAttachment("StickerTag") as StickerBean)
        return !(sticker!!.inPoint != stickerBean.originalInPoint ||
                sticker.outPoint != stickerBean.originOutPoint ||
                sticker.scale != stickerBean.originalScale ||
                sticker.rotationZ != stickerBean.originalRotate ||
                sticker.translation != stickerBean.originTranslation ||
                sticker.opacity != stickerBean.originOpacity)
    }

    /**
     * Restores a caption to the originals in its attached bean and returns the same object. Plain
     * captions read a CaptionBean under captionTag. Every other NvsFx is cast to a compound
     * caption, which reads a CompoundCaptionBean under compoundCaptionTag.
     */
    fun backupMultiCaption(curCaption: NvsFx): NvsFx {
        if (curCaption is NvsTimelineCaption) {
            val originalCaption =
                (curCaption.getAttachment("captionTag") as CaptionBean)
            logI("reset to pre caption type is normal")
            curCaption.changeInPoint(originalCaption.originalInPoint)
            curCaption.changeOutPoint(originalCaption.originalOutPoint)
            curCaption.scaleX = originalCaption.originalScaleX
            curCaption.scaleY = originalCaption.originalScaleY
            curCaption.rotationZ = originalCaption.originalRotate
            curCaption.captionTranslation = originalCaption.originTranslation

            return curCaption
        } else {
            logI("reset to pre caption type is compound")
            (curCaption as NvsTimelineCompoundCaption).apply {
                val originalCaption =
                    (curCaption.getAttachment("compoundCaptionTag") as CompoundCaptionBean)
                changeInPoint(originalCaption.originalInPoint)
                changeOutPoint(originalCaption.originalOutPoint)
                scaleX = originalCaption.originalScaleX
                scaleY = originalCaption.originalScaleY
                rotationZ = originalCaption.originalRotate
                captionTranslation = originalCaption.originTranslation
                return curCaption
            }
        }

    }

    /**
     * Compares the same six properties as the restore above. Any NvsFx that is neither caption
     * type falls through and counts as unchanged.
     */
    fun checkIsTimelineNotChanged(curCaption: NvsFx): Boolean {
        if (curCaption is NvsTimelineCaption) {
            val originalCaption =
                (curCaption.getAttachment("captionTag") as CaptionBean)
            return !(curCaption.inPoint != originalCaption.originalInPoint ||
                    curCaption.outPoint != originalCaption.originalOutPoint ||
                    curCaption.scaleX != originalCaption.originalScaleX ||
                    curCaption.scaleY != originalCaption.originalScaleY ||
                    curCaption.rotationZ != originalCaption.originalRotate ||
                    curCaption.captionTranslation != originalCaption.originTranslation)
        } else if (curCaption is NvsTimelineCompoundCaption) {
            (curCaption as NvsTimelineCompoundCaption).apply {
                val originalCaption =
                    (curCaption.getAttachment("compoundCaptionTag") as CompoundCaptionBean)
                return !(inPoint != originalCaption.originalInPoint ||
                        outPoint != originalCaption.originalOutPoint ||
                        scaleX != originalCaption.originalScaleX ||
                        scaleY != originalCaption.originalScaleY ||
                        rotationZ != originalCaption.originalRotate ||
                        captionTranslation != originalCaption.originTranslation)
            }
        }
        return true
    }

    /**
     * Reads the compound caption's texts by index in order, returning an empty list when its count
     * is zero or less.
     */
    fun getCompoundCaptionTexts(compoundCaption: NvsTimelineCompoundCaption): List<String> {
        val arr = ArrayList<String>()
        if (compoundCaption.captionCount <= 0) {
            return arr
        }
        val size = compoundCaption.captionCount
        for (i in 0 until size) {
            arr.add(compoundCaption.getText(i))
        }
        return arr
    }

    /**
     * These ids tag the menu entries and also choose the branch in saveValueToLocal, where
     * MenuFilter has no branch.
     */
    companion object {
        const val MenuText = 1
        const val MenuVolume = 2
        const val MenuFilter = 3
        const val MenuAdjust = 4
        const val MenuSticker = 5
    }

    /**
     * 转换成对应的bean对象
     */
    private fun covertNormal2Bean(
        caption: NvsTimelineCaption, bean: CaptionBean,
    ): CaptionBean {
        // Copies the caption's current state into the given bean and returns that same bean. The
        // bean's original fields are not touched, so later restore and compare calls still see the
        // first state.
        return bean.apply {
            text = caption.text
            inPoint = caption.inPoint
            outPoint = caption.outPoint
            scaleX = caption.scaleX
            scaleY = caption.scaleY
            rotate = caption.rotationZ
            translation = caption.captionTranslation
        }
    }

    /**
     * 合成实体转换成其对应的bean对象
     */
    private fun covertCompound2Bean(
        caption: NvsTimelineCompoundCaption,
        bean: CompoundCaptionBean,
    ): CompoundCaptionBean {
        return bean.apply {
            // Rebuilds the text list from the caption's current sub-captions, replacing whatever
            // the bean held.
            texts = ArrayList<String>().apply {
                for (j in 0 until caption.captionCount) {
                    add(caption.getText(j))
                }
            }
            inPoint = caption.inPoint
            outPoint = caption.outPoint
            scaleX = caption.scaleX
            scaleY = caption.scaleY
            rotate = caption.rotationZ
            translation = caption.captionTranslation
        }
    }

    /**
     * 保存数据到本地
     * key: 数据类型前缀 + USER_ID + TEMPLATE_ID
     */
    fun saveValueToLocal(type: Int, metaData: Any? = null, bgm: Double = 0.0) {
        // Runs on the IO dispatcher in viewModelScope, so the caller returns at once and the work
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            var tempKey = ""
            var tempValue = ""
            when (type) {
                MenuText -> {
                    // A null, non-list or empty list saves nothing. Items that are neither caption
                    // type are skipped.
                    val curList = (metaData as? MutableList<*>).takeIf {
                        !it.isNullOrEmpty()
                    } ?: return@launch
                    val saveData = ArrayList<CaptionBean>()
                    val saveCompoundData = ArrayList<CompoundCaptionBean>()
                    curList.forEach {
                        //普通字幕
                        if (it is NvsTimelineCaption) {
                            // Each item must carry its bean under the matching tag; the bean is
                            // updated in place, so the attachment also holds the saved values.
                            saveData.add(covertNormal2Bean(it,
                                it.getAttachment("captionTag") as CaptionBean))
                        }
                        //合成字幕
                        if (it is NvsTimelineCompoundCaption) {
                            saveCompoundData.add(covertCompound2Bean(it,
                                it.getAttachment("compoundCaptionTag") as CompoundCaptionBean))
                        }
                    }

                    // Plain captions are written by the final save below, while compound captions
                    // are written right here under their own prefix, so one text save writes two
                    // entries.
                    tempKey = "caption" + SimpleOptions.getInstance().getUserId() + mTemplateId
                    tempValue = GsonUtils.toJson(saveData)
                    PropertiesUtil.saveSimpleValue("compoundCaption" +
                            SimpleOptions.getInstance().getUserId() +
                            mTemplateId, GsonUtils.toJson(saveCompoundData))
                }

                MenuVolume -> {
                    // Key 0 holds the background music volume and each clip is keyed by its
                    // VideoClipTag attachment. Clips without that tag are skipped, and only the
                    // left channel gain is stored. The map keeps insertion order.
                    val hashMap = LinkedHashMap<Int, Double>().apply {
                        put(0, bgm)
                        // Reads the cached clip list, so getVideoClips must have run for the
                        // current clips to be saved.
                        for (msvClip in mVideoClips) {
                            msvClip.getAttachment(AftTimeLineUtil.VideoClipTag)?.let {
                                put((it as Int), msvClip.volumeGain.leftVolume.toDouble())
                            }
                        }
                    }
                    tempKey = "voice" + SimpleOptions.getInstance().getUserId() + mTemplateId
                    tempValue = GsonUtils.toJson(hashMap)
                }

                MenuAdjust -> {
                    // Unlike the text and sticker branches, an empty list still reaches the save.
                    val curList = (metaData as? MutableList<*>) ?: return@launch
                    val videoFxHashMap = LinkedHashMap<Int, Any?>()
                    curList.forEach {
                        // A clip without a VideoClipTag attachment is stored under key 0; a later
                        // clip with the same key overwrites an earlier one.
                        val key =
                            ((it as VideoInfo).clip.getAttachment(AftTimeLineUtil.VideoClipTag)
                                ?: 0) as Int
                        videoFxHashMap[key] = it.setData
                    }
                    tempKey = "videoFx" + SimpleOptions.getInstance().getUserId() + mTemplateId
                    tempValue = GsonUtils.toJson(videoFxHashMap)
                }

                MenuSticker -> {
                    val curList = (metaData as? MutableList<*>).takeIf {
                        !it.isNullOrEmpty()
                    } ?: return@launch
                    val saveData = ArrayList<StickerBean>()
                    curList.forEach {
                        // The cast makes every later line treat the item as a sticker; a
                        // non-sticker item would fail here.
                        it as NvsTimelineAnimatedSticker
                        (it.getAttachment("StickerTag") as StickerBean).apply {
                            inPoint = it.inPoint
                            outPoint = it.outPoint
                            scale = it.scale
                            rotate = it.rotationZ
                            translation = it.translation
                            opacity = it.opacity
                            saveData.add(this)
                        }
                    }
                    tempKey = "sticker" + SimpleOptions.getInstance().getUserId() + mTemplateId
                    tempValue = GsonUtils.toJson(saveData)
                }
            }

            // Every type that passes its branch ends here with one write of the chosen key and
            // JSON value.
            logI("save values key $tempKey values $tempValue")
            PropertiesUtil.saveSimpleValue(tempKey, tempValue)
        }
    }
}
