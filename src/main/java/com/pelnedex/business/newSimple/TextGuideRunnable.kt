/*
 * Shows a one-page guide overlay on the text editor screen that highlights the strip between the
 * timeline list and the bottom panel. run() reads the on-screen rects of the activity's views and
 * subtracts the status bar height to get overlay coordinates. It then hands a highlight rect and a
 * layout callback to Controller.Builder. The callback receives the inflated guide view, places the
 * content card just above the timeline and sizes the Lottie view over the split line.
 */
package com.pelnedex.business.newSimple

import android.graphics.Color
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.model.GuidePage
import com.airbnb.lottie.LottieAnimationView
import com.pelnedex.business.utils.Utils
import com.pelnedex.business.utils.getViewLocation
import com.sdk.business.R
import com.sdk.common.utils.ScreenUtils

/**
 * 文本引导条
 * */
class TextGuideRunnable(private val view: View, private val activity: NewVideoEditorTextActivity) :
    Runnable {

    /**
     * Reads live view positions, so the rects only make sense after those views have been laid
     * out.
     */
    override fun run() {
        val flTimeLinePlayRect = activity.mBinding.recyclerView.getViewLocation()
        val flBottomRect = activity.mBinding.flBottom.getViewLocation()
        //减去状态栏的高度
        val barHeight = ScreenUtils.getStatusBarHeight()
        // Left keeps the RectF default of 0, so the highlight spans the full width. For example,
        // timeline bottom 600, bar 60 and 5dp = 15px give top 555, and a bottom panel top of 1500
        // gives bottom 1440.
        val locationRect = RectF().apply {
            top = (flTimeLinePlayRect.bottom - barHeight) + Utils.dp2px(5f)
            bottom = flBottomRect.top - barHeight
            right = ScreenUtils.getScreenWidth().toFloat()
        }
        Controller.Builder(activity)
            .setLabel("aft_editor_text_guide_key")
            .setSelfControl(true)
            .setAlwaysShow(false)
            .setShowDelayed(20L)
            .addGuidePage(
                GuidePage().apply {
                    layoutId = R.layout.cut_editor_text_guide_content_layout
                    cancelable = false
                    layoutInflaterObserver = { guideView, controller ->
                        guideView.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener(
                            GuideOkClickListener(controller)
                        )
                        val llContent =
                            (guideView.findViewById<View>(R.id.card_content).layoutParams as
                                    ViewGroup.MarginLayoutParams).run {
                                // Puts the card's bottom edge 15dp above the timeline's bottom.
                                // This assumes the card's layout height is a fixed pixel value,
                                // not a match or wrap constant.
                                topMargin =
                                    (flTimeLinePlayRect.bottom - barHeight - Utils.dp2px(15f) - this.height).toInt()
                                this
                            }
                        guideView.findViewById<View>(R.id.card_content).layoutParams = llContent

                        //设置lottie的偏移
                        val lavLp =
                            guideView.findViewById<LottieAnimationView>(R.id.text_lottie).layoutParams as ViewGroup.MarginLayoutParams
                        val splitLineRect =
                            activity.mBinding.viewSplitLine.getViewLocation()

                        lavLp.topMargin = (splitLineRect.top - barHeight).toInt()
                        lavLp.width = activity.mBinding.fl.width
                        lavLp.height = activity.mBinding.viewSplitLine.height
                        guideView.findViewById<LottieAnimationView>(R.id.text_lottie).layoutParams =
                            lavLp
                    }
                    // The CC alpha gives a black dim at about 80% opacity behind the highlight.
                    backgroundColor = Color.parseColor("#CC000000")
                }.addHighlight(locationRect)
            )
            .show()
    }
}
