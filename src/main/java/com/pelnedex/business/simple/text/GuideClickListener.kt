/*
 * Advances the guide overlay on each click, counting the view before showing the next step or
 * removing it.
 */
package com.pelnedex.business.simple.text

import android.view.View
import com.pelrevia.guide.core.Controller

class GuideClickListener(private val controller: Controller) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.increaseShowTime()
        controller.showNextOrRemove()
    }
}
