/*
 * Shows a two-step guide popup. The first step points at the record button and the second at the
 * confirm button, and each bubble is 253×112dp and placed 10dp above its target. The popup is kept
 * on the activity so that RecordGuideListener can dismiss it and record that the guide has been
 * shown.
 */
package com.pelnedex.business.audio

import android.text.SpannableStringBuilder
import android.util.Size
import android.view.Gravity
import com.garmedex.smootcore.dp2px
import com.pelnedex.business.cut_video.CutVideoGuideBean
import com.pelnedex.business.cut_video.CutVideoGuidePopupWindow
import com.pelnedex.business.utils.getViewLocation

internal class RecordGuideRunnable(
    internal val activity: AudioReplaceActivity
) : Runnable {

    override fun run() {
        val guideList = ArrayList<CutVideoGuideBean>()
        val recordButtonViewRect = activity.mBinding.ivRecord.getViewLocation()
        // The same bubble size is reused for the confirm step.
        val dragSize = Size(253f.dp2px().toInt(), 112f.dp2px().toInt())
        val dragGuideBean = CutVideoGuideBean(
            SpannableStringBuilder("单击或长按进行录音"),
            dragSize,
            recordButtonViewRect,
            (recordButtonViewRect.top - dragSize.height - 10f.dp2px()).toInt(),
            61f.dp2px().toInt(),
            16f.dp2px().toInt()
        )
        guideList.add(dragGuideBean)

        val sureViewRect = activity.mBinding.ivRecordOk.getViewLocation()
        val sureGuideBean = CutVideoGuideBean(
            SpannableStringBuilder("录音完成后，点击确认保存录音"),
            dragSize,
            sureViewRect,
            (sureViewRect.top - dragSize.height - 10f.dp2px()).toInt(),
            109f.dp2px().toInt(),
            12f.dp2px().toInt()
        )
        // This step is added after the record-button step.
        guideList.add(sureGuideBean)

        activity.guidePopupWindow = CutVideoGuidePopupWindow(activity, guideList)
        activity.guidePopupWindow?.setGuideListener(RecordGuideListener(this))
        activity.guidePopupWindow?.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        activity.guidePopupWindow?.update()
    }
}
