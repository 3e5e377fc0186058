/*
 * Builds a three-step guide popup for the cut screen: it hides and stops the preview player,
 * measures the on-screen bounds of the video frame, the thumbnail strip and the speed control, and
 * turns each into a CutVideoGuideBean. The list order is the step order handed to
 * CutVideoGuidePopupWindow, which is stored on the activity, given a listener wrapping this
 * runnable, and shown over the decor view.
 */
package com.pelnedex.business.cut_video

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.Gravity
import android.view.View
import com.garmedex.smootcore.dp2px
import com.pelnedex.business.utils.getViewLocation
import com.sdk.common.utils.ScreenUtils

internal class GuideViewRunnable(
    val activity: VideoCutNewActivity

) : Runnable {

    override fun run() {
        //隐藏播放控件并停止播放
        activity.mBinding.cdPlay.visibility = View.GONE
        activity.mBinding.videoPlay.visibility = View.GONE
        activity.mBinding.videoPlay.stop()



        val guideList = mutableListOf<CutVideoGuideBean>()
        // Starts from the live window's on-screen bounds; top and bottom are kept, while the sides
        // may be narrowed below.
        val frameRect = activity.mBinding.flTransformPlayer.liveWindow.getViewLocation()

        // Only with exactly four corner points do points 0 and 2 supply the left and right edges;
        // any other count keeps the window's own edges.
        VideoCutHelper.getNoTransformInfo().cornerPointList?.let {
            if (it.size == 4) {
                frameRect.left = it[0].x
                frameRect.right = it[2].x
            }
        }
        //画面操作提示引导
        guideList += CutVideoGuideBean(
            guideText = SpannableStringBuilder("单击选中画面，双指滑动可缩放/旋转画面"),
            guideSize = Size(315f.dp2px().toInt(), 118f.dp2px().toInt()),
            guideRect = frameRect,
            marginTop = (frameRect.bottom + 20f.dp2px()).toInt(),
            marginLeft = 30f.dp2px().toInt(),
            rectRadius = 0,
            isNeedBoard = true,
            animationName = "cut_video_guide_scale.json"
        )

        //心仪片段选取提示引导
        val sequenceView = activity.mBinding.nvsMultiThumbnailSequenceView
        // The highlight spans the full screen width and grows 3dp above and below the strip.
        val sequenceViewRect = sequenceView.getViewLocation().apply {
            left = 0f
            right = ScreenUtils.getScreenWidth().toFloat()
            top -= 3f.dp2px()
            bottom += 3f.dp2px()
        }

        val guideSize =  Size(315f.dp2px().toInt(), 118f.dp2px().toInt())
        // The bubble sits above the strip at its padded top minus 23dp minus the bubble height, so
        // a 118dp bubble starts 141dp above it.
        guideList += CutVideoGuideBean(
            guideText = SpannableStringBuilder("可左右滑动选取心仪片段"),
            guideSize = guideSize,
            guideRect = sequenceViewRect,
            marginTop = (sequenceViewRect.top - 23f.dp2px()
                    - guideSize.height).toInt(),
            marginLeft = 30f.dp2px().toInt(),
            rectRadius = 0,
            animationName = "cut_video_guide_slide.json"
        )
        //调速功能提示引导
        val tvSpeed = activity.mBinding.tvSpeed
        // The speed highlight grows 4dp vertically but shrinks 4dp on each side.
        val tvSpeedRect = tvSpeed.getViewLocation().apply {
            val paddingVertical = 4f.dp2px()
            val paddingHorizontal = 4f.dp2px()
            top -= paddingVertical
            bottom += paddingVertical
            left += paddingHorizontal
            right -= paddingHorizontal
        }
        // The colour covers only the bracketed label: the span is set before the rest is appended,
        // and its exclusive end does not stretch over appended text.
        val guideTv = SpannableStringBuilder("「调速」").apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FFE52A")), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append("功能 , 支持用户自由选取变速范围，对分镜进行加/减速播放")
        val size = Size(256f.dp2px().toInt(), 130f.dp2px().toInt())
        guideList += CutVideoGuideBean(
            guideText = guideTv,
            guideSize = size,
            guideRect = tvSpeedRect,
            marginTop = (tvSpeedRect.top - 8f.dp2px() - size.height).toInt(),
            marginLeft = 38f.dp2px().toInt(),
            rectRadius = 12f.dp2px().toInt(),
        )

        activity.guidePopupWindow = CutVideoGuidePopupWindow(activity, guideList)
        activity.guidePopupWindow?.setGuideListener( VideoCutNewActivityGuideListener(this@GuideViewRunnable) )
        activity.guidePopupWindow?.showAtLocation(
            activity.window.decorView, Gravity.TOP, 0, 0
        )
        activity.guidePopupWindow?.update()
    }
}
