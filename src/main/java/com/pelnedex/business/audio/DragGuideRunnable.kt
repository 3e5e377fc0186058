/*
 * Builds and shows a one-step guide popup that points at the audio track and tells the user to
 * long-press and drag it sideways. The target rectangle keeps the track's vertical bounds but
 * spans the full screen width, and the bubble sits above it. The popup is stored on the activity
 * so that the attached DragGuideListener can dismiss it when the guide ends.
 */
package com.pelnedex.business.audio

import android.text.SpannableStringBuilder
import android.util.Size
import android.view.Gravity
import com.garmedex.smootcore.dp2px
import com.pelnedex.business.cut_video.CutVideoGuideBean
import com.pelnedex.business.cut_video.CutVideoGuidePopupWindow
import com.pelnedex.business.utils.getViewLocation
import com.sdk.common.utils.ScreenUtils

internal class DragGuideRunnable(
    internal val activity: AudioReplaceActivity
) : Runnable {

    override fun run() {
        // 长按选中，可左右拖动音轨
        val guideList = ArrayList<CutVideoGuideBean>()
        val audioViewRect = activity.mBinding.audioSequenceView.getViewLocation()
        val width = ScreenUtils.getScreenWidth()
        // Horizontally the highlight covers the whole screen, not just the audio view.
        audioViewRect.left = 0f
        audioViewRect.right = width.toFloat()
        val dragSize = Size(253f.dp2px().toInt(), 112f.dp2px().toInt())
        // The bubble's y is the target top minus the bubble height (112dp) minus 70dp. For
        // example, a top of 1000px at density 2 gives 1000 − 224 − 140 = 636.
        val dragGuideBean = CutVideoGuideBean(
            SpannableStringBuilder("长按选中，可左右拖动音轨"),
            dragSize,
            audioViewRect,
            (audioViewRect.top - dragSize.height - 70f.dp2px()).toInt(),
            102f.dp2px().toInt(),
            0,
            animationName = "cut_audio_replace_guide_slide.json"
        )
        guideList.add(dragGuideBean)

        activity.guidePopupWindow = CutVideoGuidePopupWindow(activity, guideList)
        activity.guidePopupWindow?.setGuideListener(DragGuideListener(this))
        activity.guidePopupWindow?.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        activity.guidePopupWindow?.update()
    }
}
