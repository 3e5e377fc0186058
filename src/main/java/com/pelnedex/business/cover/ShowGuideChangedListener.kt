/*
 * Keeps the activity's isShowGuide flag true from the guide's onShow until its onDismiss; page
 * changes inside the guide are ignored.
 */
package com.pelnedex.business.cover

import android.graphics.RectF
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.core.GuideLayout
import com.pelrevia.guide.listener.OnGuideChangedListener

class ShowGuideChangedListener(
    private val owner: ShowGuideIfNeedLambda1,
    private val locationRect: RectF
) :
    OnGuideChangedListener {
    override fun onShow(controller: Controller) {
        owner.activity.isShowGuide = true
    }

    override fun onDismiss(controller: Controller) {
        owner.activity.isShowGuide = false
    }

    override fun onGuidePageChanged(index: Int, guideLayout: GuideLayout, controller: Controller) {
    }
}
