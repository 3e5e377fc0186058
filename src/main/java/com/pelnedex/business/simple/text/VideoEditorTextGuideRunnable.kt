/*
 * Shows a one-page guide overlay over the text editor screen, using positions of views in the
 * activity's binding. When run, it reads the on-screen positions of the recycler view and the
 * bottom container and builds a highlight rectangle between them. It then builds and shows a guide
 * through Controller.Builder. When the guide layout is inflated, a callback places the content
 * card and the Lottie animation relative to those positions. The OK card moves the guide on or
 * removes it.
 */
package com.pelnedex.business.simple.text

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

class VideoEditorTextGuideRunnable(private val anchorView: View, private val activity: VideoEditorTextActivity) : Runnable {
    
    override fun run() {
        val targetView = anchorView

        // Both rectangles are read once, when run() executes. The inflation callback below reuses
        // flTimeLinePlayRect, so it does not see any later layout change.
        val flTimeLinePlayRect = this@VideoEditorTextGuideRunnable.activity.mBinding.recyclerView.getViewLocation()
        val flBottomRect = this@VideoEditorTextGuideRunnable.activity.mBinding.flBottom.getViewLocation()
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // Left stays 0, so the highlight spans the full screen width. For example, with the
        // recycler bottom at 800px, a 60px status bar and 5dp equal to 15px, the top is 755.
        val rect = RectF().apply {
            top = flTimeLinePlayRect.bottom  - statusBarHeight + Utils.dp2px(5f)
            bottom = flBottomRect.top - statusBarHeight
            right = ScreenUtils.getScreenWidth().toFloat()
        }

        Controller.Builder(activity).apply {
            setLabel("aft_editor_text_guide_key")
            setSelfControl(true)
            setAlwaysShow(false)
            setShowDelayed(20L)
            addGuidePage(GuidePage().apply {
                layoutId = R.layout.cut_editor_text_guide_content_layout
                cancelable = false
                // Each position here subtracts the status bar height, matching the highlight
                // rectangle's coordinates.
                layoutInflaterObserver = { guideView, controller ->
                    guideView.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                        // The guide is not cancelable, so this OK card is the only way to dismiss
                        // it.
                        controller.showNextOrRemove()
                    }

                    val cardContent = guideView.findViewById<View>(R.id.card_content)
                    val lp = cardContent.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = (flTimeLinePlayRect.bottom - statusBarHeight - Utils.dp2px(15f) - lp.height).toInt()
                    cardContent.layoutParams = lp

                    val location = this@VideoEditorTextGuideRunnable.activity.mBinding.viewSplitLine.getViewLocation()
                    val textLottie = guideView.findViewById<LottieAnimationView>(R.id.text_lottie)
                    val lottieLp = textLottie.layoutParams as ViewGroup.MarginLayoutParams
                    lottieLp.topMargin = (location.top - statusBarHeight).toInt()
                    lottieLp.width = this@VideoEditorTextGuideRunnable.activity.mBinding.fl.width
                    lottieLp.height = this@VideoEditorTextGuideRunnable.activity.mBinding.viewSplitLine.height
                    textLottie.layoutParams = lottieLp
                }

                // The 0xCC alpha gives a dim of about 80% opaque black.
                backgroundColor = Color.parseColor("#CC000000")
            }.addHighlight(rect))
            show()
        }
    }

}
