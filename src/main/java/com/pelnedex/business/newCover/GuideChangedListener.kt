/*
 * Mirrors the guide's visibility into the activity's isShowGuide flag: true when the controller
 * shows it, false on dismiss. Page changes are ignored.
 */
package com.pelnedex.business.newCover

import android.graphics.RectF
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.core.GuideLayout
import com.pelrevia.guide.listener.OnGuideChangedListener

class GuideChangedListener(private val guide: ShowGuideIfNeed, private val locationRect: RectF): OnGuideChangedListener {
    override fun onShow(controller: Controller) {
        guide.activity.isShowGuide = true
    }

    override fun onDismiss(controller: Controller) {
        guide.activity.isShowGuide = false
    }

    override fun onGuidePageChanged(pageIndex: Int, guideLayout: GuideLayout, controller: Controller) {
    }
}
