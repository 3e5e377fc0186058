/*
 * On a guide tap, calls increaseShowTime and then showNextOrRemove on the controller, in that
 * order.
 */
package com.pelnedex.business.newSimple

import android.view.View

import com.pelrevia.guide.core.Controller

class GuideClickListener(private val controller: Controller) : View.OnClickListener {
    override fun onClick(view: View?) {
        controller.increaseShowTime()
        controller.showNextOrRemove()
    }
}
