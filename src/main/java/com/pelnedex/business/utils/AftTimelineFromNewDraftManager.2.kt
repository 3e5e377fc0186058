package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.modify.ModifyCaptionBean
import com.pelnedex.business.bean.newDraft.modify.ModifyCompoundCaptionBean
import com.pelnedex.business.bean.newDraft.modify.ModifyStickerBean
import com.pelnedex.business.bean.newDraft.modify.ModifyTimelineBean
import com.pelnedex.business.bean.newDraft.modify.ModifyVideoClipBean
import com.sdk.aftvideosdk.AftTimeLine

/**
 * Holds no state of its own; every function works only on the timelines and lists passed in, and
 * changes them in place.
 */
object AftTimelineFromNewDraftManager {

    /**
     * 修改编辑轨道的数据
     */
    private fun modifyEditTimelineDatas(
        newEditAftTimeline: AftTimeLine?,
        modifyTimelineBean: ModifyTimelineBean?,
        modifyVideoClipBeans: List<ModifyVideoClipBean>,
        modifyCaptionBeans: List<ModifyCaptionBean>,
        modifyStickerBeans: List<ModifyStickerBean>,
        modifyCompoundCaptionBeans: List<ModifyCompoundCaptionBean>,

        ) {
        //修改videoclip
        newEditAftTimeline?.videoTracks?.forEach {
            // Every bean whose id matches is applied in list order; with duplicate ids a later
            // bean's non-null field wins.
            it.videoClips.forEach { videoClip ->
                modifyVideoClipBeans.filter { it.id == videoClip.id }.forEach { modifyVideoClipBeans->
                    modifyVideoClipBeans.filterPackageId?.let { videoClip.clipFilter.packageId =it  }
                    // A null field keeps the clip's current value, so applying a bean built by
                    // getModifyVideoClipBeans overwrites only the values that differed from the
                    // origin.
                    modifyVideoClipBeans.filterIntensity?.let{ videoClip.clipFilter.intensity = it  }
                    modifyVideoClipBeans.leftVolume?.let { videoClip.volume.leftVolume =it  }
                    modifyVideoClipBeans.rightVolume?.let { videoClip.volume.rightVolume = it }
                    modifyVideoClipBeans.brightness?.let { videoClip.adjustData.brightness = it }
                    modifyVideoClipBeans.contrast?.let { videoClip.adjustData.contrast = it }
                    modifyVideoClipBeans.temperature?.let { videoClip.adjustData.temperature = it }
                    modifyVideoClipBeans.tint?.let { videoClip.adjustData.tint = it }
                    modifyVideoClipBeans.saturation?.let { videoClip.adjustData.saturation = it }
                    modifyVideoClipBeans.degree?.let { videoClip.adjustData.degree = it }

                }

            }
        }
        //修改caption
        newEditAftTimeline?.timelineCaptions?.forEach{caption->
            modifyCaptionBeans.filter { it.id == caption.id }.forEach {
                // Same null-means-unchanged rule as for video clips: only fields present in the
                // bean replace the caption's values.
                it.text?.let { caption.text= (it)  }
                it.inPoint?.let { caption.inPoint= (it) }
                it.outPoint?.let { caption.outPoint= (it) }
                it.rotation?.let { caption.transform.rotation = it }
                it.translationX?.let { caption.transform.transformX = it }
                it.translationY?.let { caption.transform.transformY = it }
                it.scaleX?.let { caption.transform.scaleX = it }
                it.scaleY?.let { caption.transform.scaleY = it }
            }
        }
        // Stickers carry no text, so only timing and transform are applied.
        newEditAftTimeline?.timelineStickers?.forEach {sticker->
            modifyStickerBeans.filter { it.id == sticker.id }.forEach {
                it.inPoint?.let { sticker.inPoint = it }
                it.outPoint?.let { sticker.outPoint = it}
                it.rotation?.let { sticker.transform.rotation = it }
                it.translationX?.let { sticker.transform.transformX = it }
                it.translationY?.let { sticker.transform.transformY = it }
                it.scaleX?.let { sticker.transform.scaleX = it }
                it.scaleY?.let { sticker.transform.scaleY = it }
            }
        }
        newEditAftTimeline?.timelineCompoundCaptions?.forEach {compoundCaption->
            modifyCompoundCaptionBeans.filter { it.id == compoundCaption.id }.forEach {
                // Item texts and the caption-level timing and transform touch separate fields, so
                // their order does not affect the result.
                it.textMap.forEach { entry ->
                    if(compoundCaption.compoundCaptionItems.size>entry.key){
                        compoundCaption.compoundCaptionItems.get(entry.key).text = entry.value
                    }
                }
                it.inPoint?.let { compoundCaption.inPoint = it }
                it.outPoint?.let { compoundCaption.outPoint = it }
                it.rotation?.let { compoundCaption.transform.rotation = it }
                it.translationX?.let { compoundCaption.transform.transformX = it }
                it.translationY?.let { compoundCaption.transform.transformY = it }
                it.scaleX?.let { compoundCaption.transform.scaleX = it }
                it.scaleY?.let { compoundCaption.transform.scaleY = it }
            }
        }

    }



    /**
     * 获取修改的数据
     */
    private fun getModifyDatas(
        editAftTimeLine: AftTimeLine?, originAftTimeline: AftTimeLine?,
        modifyTimelineBean: ModifyTimelineBean?,
        modifyVideoClipBeans: MutableList<ModifyVideoClipBean>,
        modifyCaptionBeans: MutableList<ModifyCaptionBean>,
        modifyStickerBeans: MutableList<ModifyStickerBean>,
        modifyCompoundCaptionBeans: MutableList<ModifyCompoundCaptionBean>,
    ) {
        // If either timeline is null, nothing is collected and every output list stays as passed
        // in.
        editAftTimeLine?: return
        originAftTimeline?: return
        val editTimeline = editAftTimeLine
        //获取modifyCaption
        getModifyCaptionBeans(editTimeline, originAftTimeline, modifyCaptionBeans)
        getModifyStickerBeans(editTimeline, originAftTimeline, modifyStickerBeans)
        getModifyCompoundBeans(editTimeline, originAftTimeline, modifyCompoundCaptionBeans)
        getModifyVideoClipBeans(editTimeline, originAftTimeline, modifyVideoClipBeans)
        getModifyTimelineBean(editTimeline, originAftTimeline, modifyTimelineBean)

    }

    private fun getModifyTimelineBean(
        editTimeline: AftTimeLine,
        originAftTimeline: AftTimeLine,
        modifyTimelineBean: ModifyTimelineBean?
    ) {
    }

    /**
     * 获取修改的video
     */
    private fun getModifyVideoClipBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyVideoClipBeans: MutableList<ModifyVideoClipBean>
    ) {
        editTimeline?.videoTracks?.forEachIndexed { selfIndex, videoTrack ->
            videoTrack.videoClips.forEach { editVideoClip ->
                var modifyVideoClipBean = editVideoClip.id?.let { ModifyVideoClipBean(it) }
                originAftTimeline?.videoTracks?.let {
                    // Tracks are paired by position, clips by id within the paired track. An edit
                    // track past the end of the origin track list, or a clip not found in its
                    // origin track, yields no entry.
                    if (it.size > selfIndex) {
                        val originVideoTrack = it.get(selfIndex)
                        //寻找origin中对应的
                        val originVideoClip = editVideoClip.id?.let { originVideoTrack.findVideoClip(it) }
                        originVideoClip?.let { originVideoClip ->
                            //对比每个数据的变化
                            if (originVideoClip.clipFilter.packageId != editVideoClip.clipFilter.packageId) {
                                modifyVideoClipBean?.filterPackageId = editVideoClip.clipFilter.packageId
                            }
                            if (originVideoClip.clipFilter.intensity != editVideoClip.clipFilter.intensity) {
                                modifyVideoClipBean?.filterIntensity = editVideoClip.clipFilter.intensity
                            }
                            if (originVideoClip.volume.leftVolume != editVideoClip.volume.leftVolume) {
                                modifyVideoClipBean?.leftVolume = editVideoClip.volume.leftVolume
                            }
                            if (originVideoClip.volume.rightVolume != editVideoClip.volume.rightVolume) {
                                modifyVideoClipBean?.rightVolume = editVideoClip.volume.rightVolume
                            }
                            if (originVideoClip.adjustData.brightness != editVideoClip.adjustData.brightness) {
                                modifyVideoClipBean?.brightness = editVideoClip.adjustData.brightness
                            }
                            if (originVideoClip.adjustData.contrast != editVideoClip.adjustData.contrast) {
                                modifyVideoClipBean?.contrast = editVideoClip.adjustData.contrast
                            }
                            if (originVideoClip.adjustData.saturation != editVideoClip.adjustData.saturation) {
                                modifyVideoClipBean?.saturation = editVideoClip.adjustData.saturation
                            }
                            if (originVideoClip.adjustData.temperature != editVideoClip.adjustData.temperature) {
                                modifyVideoClipBean?.temperature = editVideoClip.adjustData.temperature
                            }
                            if (originVideoClip.adjustData.tint != editVideoClip.adjustData.tint) {
                                modifyVideoClipBean?.tint = editVideoClip.adjustData.tint
                            }
                            if (originVideoClip.adjustData.degree != editVideoClip.adjustData.degree) {
                                modifyVideoClipBean?.degree = editVideoClip.adjustData.degree
                            }
                            // updateModify is called before isModify is read. Only a bean that
                            // then reports a change is added, so unchanged clips leave the list
                            // untouched.
                            modifyVideoClipBean?.updateModify()
                            if (modifyVideoClipBean != null && modifyVideoClipBean.isModify()) {
                                modifyVideoClipBeans.add(modifyVideoClipBean)
                            }
                        }
                    }
                }

            }

        }

    }

}
