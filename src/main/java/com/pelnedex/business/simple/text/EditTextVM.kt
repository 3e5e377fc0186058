/*
 * Copies the on-screen state of timeline captions into the CaptionBean or CompoundCaptionBean
 * objects attached to them. It serialises those beans to JSON with GsonUtils and stores them
 * through PropertiesUtil under keys built from a prefix, the SimpleOptions userId and the template
 * id. The same attached beans also hold each caption's original in/out points, scale, rotation and
 * translation. backupMultiCaption writes these originals back onto a caption, and
 * checkIsTimelineNotChanged compares a caption against them. Each method that reads an attachment
 * expects a bean to be attached already, under "captionTag" for plain captions or
 * "compoundCaptionTag" for compound ones.
 */
package com.pelnedex.business.simple.text

import android.util.Log
import androidx.lifecycle.ViewModel
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.PropertiesUtil
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.sdk.common.utils.GsonUtils

public class EditTextVM : ViewModel() {

    private val TAG = "EditTextVM"

    /**
     * 保存当前的参数到json中
     */
    fun saveCaptionValue(templateId: String?, captions: MutableList<NvsTimelineCaption>) {
        // Each bean is the object attached to the caption, so updating it here also changes what
        // later reads of that attachment return; a caption with no bean under "captionTag" makes
        // the cast throw.
        val saveData = mutableListOf<CaptionBean>()
        captions.forEach {
            val bean = it.getAttachment("captionTag") as CaptionBean
            bean.text = it.text
            bean.inPoint = it.inPoint
            bean.outPoint = it.outPoint
            bean.scaleX = it.scaleX
            bean.scaleY = it.scaleY
            bean.rotate = it.rotationZ
            bean.translation = it.captionTranslation
            saveData.add(bean)
        }
        val json = GsonUtils.toJson(saveData)
        // The key is "caption" + userId + templateId; Kotlin's String.plus turns a null templateId
        // into the text "null", so userId 7 with no template is stored under "caption7null".
        PropertiesUtil.saveSimpleValue(
            "caption".plus(SimpleOptions.getInstance().userId)
                .plus(templateId), json
        )
    }

    fun saveMultiCaptionValue(templateId: String?,multiCaptions:MutableList<NvsFx>){
        val captionSaveData = mutableListOf<CaptionBean>()
        val compoundCaptionSaveData = mutableListOf<CompoundCaptionBean>()
        // An item that is neither caption type is skipped; each type goes to its own list so the
        // two lists are saved under separate keys.
        multiCaptions.forEach {
            if(it is NvsTimelineCaption){
                val bean = it.getAttachment("captionTag") as CaptionBean
                captionSaveData.add(covertNormal2Bean(it, bean))
            }
            if (it is NvsTimelineCompoundCaption){
                val bean = it.getAttachment("compoundCaptionTag") as CompoundCaptionBean
                compoundCaptionSaveData.add(covertCompound2Bean(it,bean))
            }
        }
        var json = GsonUtils.toJson(captionSaveData)
        logI("saved caption value $json")
        // Same key as saveCaptionValue, so plain captions saved here replace whatever that method
        // stored for the same user and template.
        PropertiesUtil.saveSimpleValue(
            "caption".plus(SimpleOptions.getInstance().userId)
                .plus(templateId), json
        )

        json = GsonUtils.toJson(compoundCaptionSaveData)

        logI("saved compound caption value $json")
        // Both keys are written even when a list is empty, which stores "[]" and so replaces any
        // earlier entry.
        PropertiesUtil.saveSimpleValue(
            "compoundCaption".plus(SimpleOptions.getInstance().userId)
                .plus(templateId), json
        )
    }


    private fun covertNormal2Bean(caption: NvsTimelineCaption, bean: CaptionBean): CaptionBean {
        bean.text = caption.text
        bean.inPoint = caption.inPoint
        bean.outPoint = caption.outPoint
        bean.scaleX = caption.scaleX
        bean.scaleY = caption.scaleY
        bean.rotate = caption.rotationZ
        bean.translation = caption.captionTranslation
        return bean
    }

    private fun covertCompound2Bean(
        caption: NvsTimelineCompoundCaption,
        bean: CompoundCaptionBean
    ): CompoundCaptionBean {
        Log.i(TAG, "covertCompound2Bean: caption:${caption.captionCount}")
        // A new list is assigned before copying so texts from an earlier save are not kept; with
        // captionCount 3 the list ends up holding the texts at indexes 0, 1 and 2.
        bean.texts = mutableListOf()
        for (i in 0 until caption.captionCount) {
            bean.texts.add(caption.getText(i))
        }
        bean.inPoint = caption.inPoint
        bean.outPoint = caption.outPoint
        bean.scaleX = caption.scaleX
        bean.scaleY = caption.scaleY
        bean.rotate = caption.rotationZ
        bean.translation = caption.captionTranslation
        return bean
    }

    /**
     * Puts a caption back to the original timing and transform stored on its bean and returns the
     * same object; text is not restored, and anything that is not an NvsTimelineCaption is cast to
     * NvsTimelineCompoundCaption, so other NvsFx types throw ClassCastException.
     */
    fun backupMultiCaption(curCaption:NvsFx):NvsFx{
        if (curCaption is NvsTimelineCaption){
            val originalCaption = (curCaption as NvsTimelineCaption).getAttachment("captionTag") as CaptionBean
            logI("reset to pre caption type is normal")
            (curCaption as NvsTimelineCaption).apply {
                changeInPoint(originalCaption.originalInPoint)
                changeOutPoint(originalCaption.originalOutPoint)
                scaleX = originalCaption.originalScaleX
                scaleY = originalCaption.originalScaleY

                rotationZ = originalCaption.originalRotate
                setCaptionTranslation(originalCaption.originTranslation)
            }
            return curCaption
        }else{
            logI("reset to pre caption type is compound")
            val originalCaption = (curCaption as NvsTimelineCompoundCaption).getAttachment("compoundCaptionTag") as CompoundCaptionBean
            (curCaption as NvsTimelineCompoundCaption).apply {
                changeInPoint(originalCaption.originalInPoint)
                changeOutPoint(originalCaption.originalOutPoint)
                scaleX = originalCaption.originalScaleX
                scaleY = originalCaption.originalScaleY

                rotationZ = originalCaption.originalRotate
                setCaptionTranslation(originalCaption.originTranslation)
            }
            return curCaption
        }
    }

    /**
     * True only when in point, out point, both scales, rotation and translation all equal the
     * stored originals; text is not compared, and an NvsFx of neither caption type counts as
     * unchanged.
     */
    fun checkIsTimelineNotChanged(curCaption:NvsFx): Boolean {
        if (curCaption is NvsTimelineCaption){
            val originalCaption = (curCaption as NvsTimelineCaption).getAttachment("captionTag") as CaptionBean
            // Kotlin == calls equals on the translation objects, and floats are compared exactly,
            // so a scale of 1.0001 against an original 1.0 counts as changed.
            return  ((curCaption as NvsTimelineCaption).inPoint == originalCaption.originalInPoint &&
                    (curCaption as NvsTimelineCaption).outPoint == originalCaption.originalOutPoint &&
                    (curCaption as NvsTimelineCaption).scaleX == originalCaption.originalScaleX &&
                    (curCaption as NvsTimelineCaption).scaleY == originalCaption.originalScaleY &&
                    (curCaption as NvsTimelineCaption).rotationZ == originalCaption.originalRotate &&
                    (curCaption as NvsTimelineCaption).captionTranslation == originalCaption.originTranslation
                    )
        }else if (curCaption is NvsTimelineCompoundCaption){
            val originalCaption = (curCaption as NvsTimelineCompoundCaption).getAttachment("compoundCaptionTag") as CompoundCaptionBean
            return  ((curCaption as NvsTimelineCompoundCaption).inPoint == originalCaption.originalInPoint &&
                    (curCaption as NvsTimelineCompoundCaption).outPoint == originalCaption.originalOutPoint &&
                    (curCaption as NvsTimelineCompoundCaption).scaleX == originalCaption.originalScaleX &&
                    (curCaption as NvsTimelineCompoundCaption).scaleY == originalCaption.originalScaleY &&
                    (curCaption as NvsTimelineCompoundCaption).rotationZ == originalCaption.originalRotate &&
                    (curCaption as NvsTimelineCompoundCaption).captionTranslation == originalCaption.originTranslation)
        }
        return true
    }

    /**
     * Returns the compound caption's texts in index order, or an empty list when captionCount is
     * zero or negative.
     */
    fun getCompoundCaptionTexts(compoundCaption:NvsTimelineCompoundCaption): MutableList<String> {
        val texts = mutableListOf<String>()
        if (compoundCaption.captionCount<=0){
            return texts
        }
        for (i in 0 until compoundCaption.captionCount) {
            texts.add(compoundCaption.getText(i))
        }
        return texts
    }


}
