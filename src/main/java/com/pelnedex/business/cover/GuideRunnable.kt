/*
 * Builds and shows a one-page highlight guide over the cover editor's subtitle area when run. It
 * reads the subtitle view's on-screen rectangle, enlarges it by a margin and shifts it up by the
 * status bar height. It then configures a guide controller that draws that rectangle as a rounded
 * highlight on a dimmed background, and shows it.
 */
package com.pelnedex.business.cover

import android.graphics.Color
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.core.GuideLayout
import com.pelrevia.guide.highlight.IHighlight
import com.pelrevia.guide.listener.OnGuideChangedListener
import com.pelrevia.guide.model.GuidePage
import com.galrarel.meishe.base.utils.BarUtils
import com.pelnedex.business.utils.Utils
import com.pelnedex.business.utils.getViewLocation
import com.sdk.business.R

/**
 * 在封面编辑页的字幕区域上显示高亮引导
 */
class GuideRunnable(private val activity: VideoCoverEditActivity) : Runnable {
    override fun run() {
        val mMargin = Utils.dp2px(10f).toInt()
        val mStatusHeight = BarUtils.getStatusBarHeight()
        // The rectangle is changed in place below. For example, with a 10dp margin of 30px and a
        // 60px status bar, top 500 becomes 410 and bottom 600 becomes 570, so the box grows by the
        // margin on each side and moves up by the status bar height.
        val mPositionLast = activity.mBinding.combinedSubtitles.getViewLocation()
        mPositionLast.left -= mMargin
        mPositionLast.top -= mMargin+mStatusHeight
        mPositionLast.right += mMargin
        mPositionLast.bottom += mMargin-mStatusHeight

        Controller.Builder(activity).apply {
            setLabel("aft_cover_guide_key")
            setSelfControl(true)
            setAlwaysShow(false)
            setShowDelayed(60L)
            setGuideChangedListener(object : OnGuideChangedListener {
                override fun onShow(controller: Controller) {
                }

                override fun onGuidePageChanged(index: Int, guideLayout: GuideLayout, controller: Controller) {
                }

                override fun onDismiss(controller: Controller) {
                }
            })
            addGuidePage(GuidePage().apply {
                layoutId = R.layout.cut_cover_guide_content_layout
                cancelable = false
                layoutInflaterObserver = { _, _ -> }
                // Black at about 80% opacity, in ARGB form.
                backgroundColor = Color.parseColor("#CC000000")
            }.addHighlight(mPositionLast,
                IHighlight.Shape.ROUND_RECTANGLE, Utils.dp2px(20f).toInt()
            ))
            show()
        }
    }
}
