/*
 * Bumps the guide controller's show count, then shows the next page or removes the guide.
 */
package com.pelnedex.business.newCover

import android.view.View
import com.pelrevia.guide.core.Controller

class GuideNextClickListener(private val controller: Controller): View.OnClickListener {
    override fun onClick(v: View?) {
        controller.increaseShowTime()
        controller.showNextOrRemove()
    }

}
