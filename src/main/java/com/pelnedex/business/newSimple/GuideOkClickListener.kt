package com.pelnedex.business.newSimple

import android.view.View
import com.pelrevia.guide.core.Controller

/**
 * The guide's OK card: counts the guide as shown and closes it (or goes to its next page).
 */
class GuideOkClickListener(private val controller: Controller) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.increaseShowTime()
        controller.showNextOrRemove()
    }
}
